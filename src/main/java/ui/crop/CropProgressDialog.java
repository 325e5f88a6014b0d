/*
 * A DialogFragment that shows a progress spinner tinted with colorAccent in an untitled,
 * transparent window. It cannot be cancelled by a touch outside or by the back or search keys, so
 * it stays until code removes the fragment.
 */
package ui.crop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class CropProgressDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, and that happens after
        // onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set on the Dialog itself. The key listener below also covers keys that cancellation does
        // not handle.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back and search so neither reaches the dialog. Any other
                // key returns false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. DialogFragment sets this view as the dialog's content.
        View rootView = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ((ProgressBar) rootView.findViewById(R.id.progress)).getIndeterminateDrawable().
                setColorFilter(getContext().getResources().getColor(R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN);
        return rootView;
    }
}
