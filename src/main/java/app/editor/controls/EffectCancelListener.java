package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Cancel listener of the overlay effect download; it only closes the loading helper.
 */
public class EffectCancelListener implements b {
    public final EditImageActivity activity;

    public EffectCancelListener(EditImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the loading helper is closed; nothing else in the editor changes.
     */
    @Override
    public void a() {
        activity.loadingHelper.dismiss();
    }
}
