/*
 * Applies a picked colour to both the text and the hint text of richEditor. Placeholder text
 * therefore changes colour together with typed text.
 */
package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.ColorChangeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageTextColorListener implements ColorChangeListener {

    public final EditImageActivity activity;

    public ImageTextColorListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onColorChanged(int color) {
        activity.richEditor.setTextColor(color);
        activity.richEditor.setHintTextColor(color);
    }
}
