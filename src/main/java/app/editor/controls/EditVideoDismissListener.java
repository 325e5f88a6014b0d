/*
 * Dialog button listener for EditVideoActivity that just closes the dialog whose button was
 * pressed.
 */
package app.editor.controls;

import android.content.DialogInterface;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

public class EditVideoDismissListener implements DialogInterface.OnClickListener
{
    public final EditVideoActivity activity;

    public EditVideoDismissListener(EditVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog passed in is dismissed rather than a stored one, so one instance can serve
        // any dialog.
        dialog.dismiss();
    }
}
