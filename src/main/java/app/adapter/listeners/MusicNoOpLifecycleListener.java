package app.adapter.listeners;

import com.downloader.OnPauseListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Pause callback for music downloads that does nothing.
 */
public class MusicNoOpLifecycleListener implements OnPauseListener {
    public MusicNoOpLifecycleListener(MusicListAdapter adapter) {}

    @Override
    public void onPause() {

    }
}
