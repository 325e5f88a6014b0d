/*
 * Maps a seek bar's progress onto the letter spacing of the edit-image activity's richEditor, at
 * one eightieth per step.
 */
package app.editor.controls;

import android.os.Build;
import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageSpacingListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public EditImageSpacingListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applied only on API 21 and above; on older versions a drag leaves the spacing unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The 80.0f literal keeps the division in float, so 20 gives 0.25 and 160 gives 2.0.
            activity.richEditor.setLetterSpacing(progress / 80.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
