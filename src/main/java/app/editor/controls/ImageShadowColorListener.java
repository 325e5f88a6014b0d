/*
 * Reapplies the shadow layer on richEditor each time the picker colour changes, keeping the
 * activity's stored radius, shadowX and shadowY.
 */
package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.ColorChangeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageShadowColorListener implements ColorChangeListener {

    public final EditImageActivity activity;

    public ImageShadowColorListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onColorChanged(int color) {
        // The colour is passed straight through and is not stored. The offset listeners read it
        // again from cpShadowColor.
        activity.richEditor.setShadowLayer(activity.shadowRadius, activity.shadowX, activity.shadowY, color);
    }
}
