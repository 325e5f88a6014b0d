package app.editor.controls;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Progress hook that computes a percentage from the progress object.
 */
public class ImageProgressListener implements OnProgressListener {

    public final EditImageActivity activity;

    public ImageProgressListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void onProgress(Progress progress) {
        // Example: l=50, m=200 gives 25; if m is 0 this throws ArithmeticException.
        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
    }
}
