/*
 * Button listener for ActivityTreding that closes the AlertDialog given to its constructor.
 */
package app.editor.controls;

import android.app.AlertDialog;
import android.content.DialogInterface;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ActivityTreding;

public class TredingDismissListener implements DialogInterface.OnClickListener
{
    public final ActivityTreding activity;
    public final AlertDialog dialog;

    public TredingDismissListener(ActivityTreding activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The stored dialog is dismissed, not the dialogInterface argument, so the listener must
        // be built with the same dialog it is attached to.
        dialog.dismiss();
    }

}
