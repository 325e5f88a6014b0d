/*
 * Sets the alpha of the image activity's richEditor from the SeekBar progress. Start and stop of
 * tracking do nothing.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public ImageAlphaListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The cast comes before the division, so the result is not truncated: progress 25 gives
        // 0.25, where integer division would give 0.
        activity.richEditor.setAlpha((float) progress / 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // not-used
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // not-used
    }
}
