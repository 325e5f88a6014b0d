/*
 * Holds an edit-cover activity and implements f; a(int) has an empty body, so the value it
 * receives changes nothing.
 */
package app.editor.controls;

import k.f.a.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverColorChangedListener implements f {
    public final EditCoverActivity activity;

    public CoverColorChangedListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }
}
