/*
 * Click listener that closes the alert dialog it was built with; AppUtils.showNoInternetDialog
 * attaches it to its OK view.
 */
package app.ui.support;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
