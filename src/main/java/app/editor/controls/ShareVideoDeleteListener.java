package app.editor.controls;

import android.content.DialogInterface;

import java.io.File;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * "YES" of the share screen's delete dialog: deletes the video and leaves the screen.
 */
public class ShareVideoDeleteListener implements DialogInterface.OnClickListener
{
	public final ShareVideoActivity activity;

	public ShareVideoDeleteListener(ShareVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first, so the dialog is not left on a finishing activity.
		dialog.dismiss();
		// The result of delete is not checked; the screen closes whether or not the file was
		// removed.
		new File(activity.videoPath).delete();
		activity.finish();
	}
}
