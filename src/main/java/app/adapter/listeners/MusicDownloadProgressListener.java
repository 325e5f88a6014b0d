package app.adapter.listeners;

import k.d.e;
import k.d.h_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Updates one row's progress ring as a track downloads.
 */
public class MusicDownloadProgressListener implements e {
    public final MusicListAdapter.MyViewHolder holder;

    public MusicDownloadProgressListener(MusicListAdapter adapter,
                                         MusicListAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(h_2 downloadProgress) {
        // A whole-number percentage, for example 300 of 1200 bytes gives 25. A total of zero or
        // an unknown (negative) total shows 0.
        final long progress = downloadProgress.m > 0 ? downloadProgress.l * 100 / downloadProgress.m : 0;

        holder.ringProgressBar.setProgress((int) progress);
    }
}
