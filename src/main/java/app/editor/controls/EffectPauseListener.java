/*
 * Holds an edit-image activity and implements d; onPause has an empty body and changes nothing.
 */
package app.editor.controls;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EffectPauseListener implements d {
    public final EditImageActivity activity;

    public EffectPauseListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
