/*
 * Acts only when the user lets go of a SeekBar, passing the activity and that bar to
 * EditImageActivity.updateFromSeekBar. Progress changes during a drag do nothing, so the update
 * runs once per drag.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageSeekStopListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public ImageSeekStopListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // not-used.
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // not-used.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        EditImageActivity.updateFromSeekBar(activity, seekBar);
    }
}
