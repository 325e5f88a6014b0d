package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Completion callback for the image editor that only closes the loading helper.
 */
public class EditImageDoneListener implements b {
    public final EditImageActivity activity;

    public EditImageDoneListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadingHelper.dismiss();
    }
}
