package app.editor.controls;

import com.downloader.OnCancelListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Completion callback for the cover screen that only closes the loader.
 */
public class CoverDoneListener implements OnCancelListener {
    public final EditCoverActivity activity;

    public CoverDoneListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.progressDialog.dismiss();
    }
}
