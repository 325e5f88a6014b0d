package app.adapter.listeners;

import k.d.b;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Error callback that hands the adapter's context to a helper.
 */
public class MusicErrorListener implements b {
    public final MusicListAdapter adapter;

    public MusicErrorListener(MusicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        AppUtils.showNoInternetDialog(adapter.context);
    }
}
