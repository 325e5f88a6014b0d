package app.ui.support;

import android.view.View;

import i.b.k.g;

/**
 * Dismisses the given dialog on any click of the view it is attached to.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final g dialog;

    public DismissClickListener(g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
