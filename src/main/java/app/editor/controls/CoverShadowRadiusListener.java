/*
 * Turns SeekBar progress into the shadow radius of the cover's richEditor, then reapplies the
 * whole shadow layer with the stored offsets.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverShadowRadiusListener implements SeekBar.OnSeekBarChangeListener {

    public final EditCoverActivity activity;

    public CoverShadowRadiusListener(EditCoverActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This is stored before the call so that later dx, dy and colour changes keep this radius.
        // For example, progress 5 gives radius 5.0.
        activity.shadowRadius = (float) progress;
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
