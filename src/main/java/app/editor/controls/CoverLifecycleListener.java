/*
 * Holds an edit-cover activity and implements d; onPause has an empty body and changes nothing.
 */
package app.editor.controls;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverLifecycleListener implements d {
    public final EditCoverActivity activity;

    public CoverLifecycleListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
