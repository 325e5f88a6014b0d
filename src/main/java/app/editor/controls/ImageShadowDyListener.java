/*
 * Turns SeekBar progress into the vertical shadow offset of the image's richEditor, then reapplies
 * the whole shadow layer.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageShadowDyListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public ImageShadowDyListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This is stored before the call so that later shadowX and colour changes reapply the same
        // offset. For example, progress 6 gives shadowY 6.0.
        activity.shadowY = (float) progress;
        // The colour is read from cpShadowColor on every change, so the shadow follows the
        // picker's current value.
        activity.richEditor.setShadowLayer(activity.shadowRadius, activity.shadowX, activity.shadowY, activity.cpShadowColor.getColor());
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
