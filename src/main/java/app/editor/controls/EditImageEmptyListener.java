/*
 * Holds an edit-image activity and implements k.d.f; its a() has an empty body and changes no
 * state.
 */
package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageEmptyListener implements f {
    public final EditImageActivity activity;

    public EditImageEmptyListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
