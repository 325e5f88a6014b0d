package app.adapter.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Updates one row's progress ring as a track downloads.
 */
public class MusicDownloadProgressListener implements OnProgressListener {
    public final MusicListAdapter.MyViewHolder holder;

    public MusicDownloadProgressListener(MusicListAdapter adapter,
                                         MusicListAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(Progress downloadProgress) {
        // A whole-number percentage, for example 300 of 1200 bytes gives 25. A total of zero
        // throws, and an unknown total that is negative gives meaningless values.
        final long progress = downloadProgress.currentBytes * 100 / downloadProgress.totalBytes;

        holder.ringProgressBar.setProgress((int) progress);
    }
}
