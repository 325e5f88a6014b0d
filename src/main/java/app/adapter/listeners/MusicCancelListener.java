package app.adapter.listeners;

import k.d.b;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Cancel callback of a song download: shows the no-internet dialog.
 */
public class MusicCancelListener implements b {
    /**
     * The adapter is kept only to reach its context for the no-internet dialog.
     */
    public final MusicListAdapter adapter;

    public MusicCancelListener(MusicListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called when the download is cancelled; nothing else in the list changes.
     */
    @Override
    public void a() {
        AppUtils.showNoInternetDialog(adapter.context);
    }
}
