package app.adapter.listeners;

import com.downloader.OnStartOrResumeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Download callback with no behaviour; the adapter argument is ignored.
 */
public class MusicEmptyCallback implements OnStartOrResumeListener {

    public MusicEmptyCallback(MusicListAdapter adapter) {

    }

    @Override
    public void onStartOrResume() {
    }
}
