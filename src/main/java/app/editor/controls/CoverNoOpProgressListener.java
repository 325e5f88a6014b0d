package app.editor.controls;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Progress callback for the cover fragment that ignores both the fragment and the percentage.
 */
public class CoverNoOpProgressListener implements OnProgressListener {
    public CoverNoOpProgressListener(SelectCoverActivity.CoverFragment adapterHolder) {
    }

    @Override
    public void onProgress(Progress downloadProgress) {
        // The result is unused, but a total of zero still throws an arithmetic exception.
        final long progress = downloadProgress.currentBytes * 100 / downloadProgress.totalBytes;
    }
}
