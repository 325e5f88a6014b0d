package app.editor.controls;

import android.content.DialogInterface;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Dialog button listener for the share screen that only dismisses the dialog.
 */
public class ShareVideoDismissListener implements DialogInterface.OnClickListener
{
	public final ShareVideoActivity activity;

	/**
	 * The activity is kept but never read here.
	 */
	public ShareVideoDismissListener(ShareVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
