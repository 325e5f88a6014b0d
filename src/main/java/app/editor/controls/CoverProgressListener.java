package app.editor.controls;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Progress callback for the cover screen that computes a percentage but shows nothing.
 */
public class CoverProgressListener implements OnProgressListener {
    public final EditCoverActivity activity;

    public CoverProgressListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress downloadProgress) {
        // Percent done, for example 512 of 2048 bytes gives 25; a total of zero throws an
        // arithmetic exception.
        final long progress = downloadProgress.currentBytes * 100 / downloadProgress.totalBytes;
    }
}
