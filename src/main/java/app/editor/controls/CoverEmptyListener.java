/*
 * Holds an edit-cover activity and implements k.d.f; its a() has an empty body and changes no
 * state.
 */
package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverEmptyListener implements f {
    public final EditCoverActivity activity;

    public CoverEmptyListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
