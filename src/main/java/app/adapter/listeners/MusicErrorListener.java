package app.adapter.listeners;

import com.downloader.OnCancelListener;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Error callback that hands the adapter's context to a helper.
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
