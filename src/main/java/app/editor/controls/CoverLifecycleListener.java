package app.editor.controls;

import com.downloader.OnPauseListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Pause callback for the cover screen that deliberately does nothing.
 */
public class CoverLifecycleListener implements OnPauseListener {
    public final EditCoverActivity activity;

    public CoverLifecycleListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
