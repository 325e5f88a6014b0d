/*
 * Turns SeekBar progress into the vertical shadow offset (dy) of the cover's richEditor, then
 * reapplies the whole shadow layer.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverShadowDyListener implements SeekBar.OnSeekBarChangeListener {

    public final EditCoverActivity activity;

    public CoverShadowDyListener(EditCoverActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This is stored before the call so that later radius, dx and colour changes reapply the
        // same offset. For example, progress 8 gives dy 8.0.
        activity.shadowDy = (float) progress;
        // The colour is read from cpShadowColor on every change, so the shadow follows the
        // picker's current value.
        activity.richEditor.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDy, activity.cpShadowColor.getColor());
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
