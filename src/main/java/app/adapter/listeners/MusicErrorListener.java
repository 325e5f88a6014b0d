package app.adapter.listeners;

import com.downloader.OnCancelListener;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Cancel callback that tells the user the download failed.
 */
public class MusicErrorListener implements OnCancelListener {
    public final MusicListAdapter adapter;

    public MusicErrorListener(MusicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCancel() {
        AppUtils.showNoInternetDialog(adapter.context);
    }
}
