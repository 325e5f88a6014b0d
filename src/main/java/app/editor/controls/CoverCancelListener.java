package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Cancel listener of the cover sticker download; it only closes the loader.
 */
public class CoverCancelListener implements b {
    public final EditCoverActivity activity;

    public CoverCancelListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    /**
     * Only progressDialog is dismissed; nothing else on the cover screen is reset.
     */
    @Override
    public void a() {
        activity.progressDialog.dismiss();
    }
}
