/*
 * Dialog button listener for EditCoverActivity whose onClick has an empty body, so pressing that
 * button changes nothing in the activity.
 */
package app.editor.controls;

import android.content.DialogInterface;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverColorCancelListener implements android.content.DialogInterface.OnClickListener
{
	public final EditCoverActivity activity;

	public CoverColorCancelListener(EditCoverActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Both the dialog and the button index are ignored.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
