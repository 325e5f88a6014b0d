package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Completion callback for the cover screen that only closes the loader.
 */
public class CoverDoneListener implements b {
    public final EditCoverActivity activity;

    public CoverDoneListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.dismiss();
    }
}
