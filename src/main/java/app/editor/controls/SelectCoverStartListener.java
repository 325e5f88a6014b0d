package app.editor.controls;

import com.downloader.OnStartOrResumeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Start hook that does nothing; the owner argument is not kept.
 */
public class SelectCoverStartListener implements OnStartOrResumeListener {

    public SelectCoverStartListener(SelectCoverActivity.CoverFragment owner) {
    }

    @Override
    public void onStartOrResume() {
    }
}
