/*
 * Reapplies the shadow layer on richEditor each time the picker colour changes, keeping the
 * activity's stored radius, dx and dy.
 */
package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.ColorChangeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverShadowColorListener implements ColorChangeListener {

    public final EditCoverActivity activity;

    public CoverShadowColorListener(EditCoverActivity context) {
        this.activity = context;
    }

    @Override
    public void onColorChanged(int color) {
        // The colour is passed straight through and is not stored here. The offset and radius
        // listeners read it again from cpShadowColor.
        activity.richEditor.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDy, color);
    }
}
