/*
 * Shows iv_imageGradientEffect and sets its alpha from the SeekBar progress. Start and stop of
 * tracking do nothing.
 */
package app.editor.controls;

import android.view.View;
import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageGradientAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public ImageGradientAlphaListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change makes the view visible first, so moving the bar reveals the effect even if
        // it was hidden. For example, progress 75 gives alpha 0.75.
        this.activity.iv_imageGradientEffect.setVisibility(View.VISIBLE);
        this.activity.iv_imageGradientEffect.setAlpha((float) progress / 100);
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
