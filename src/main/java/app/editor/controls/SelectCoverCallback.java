package app.editor.controls;

import com.downloader.OnCancelListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Callback that finishes the cover fragment's progress indicator.
 */
public class SelectCoverCallback implements OnCancelListener {

    public final SelectCoverActivity.CoverFragment owner;

    public SelectCoverCallback(SelectCoverActivity.CoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // Called through the single-method interface b; the call is forwarded to the progress
        // object.
        owner.progress.dismiss();
    }
}
