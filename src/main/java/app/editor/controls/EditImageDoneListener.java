package app.editor.controls;

import com.downloader.OnCancelListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Completion callback for the image editor that only closes the loading helper.
 */
public class EditImageDoneListener implements OnCancelListener {
    public final EditImageActivity activity;

    public EditImageDoneListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.loadingHelper.dismiss();
    }
}
