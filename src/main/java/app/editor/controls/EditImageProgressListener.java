package app.editor.controls;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Progress listener for the image editor; it keeps nothing and shows nothing.
 */
public class EditImageProgressListener implements OnProgressListener
{
	public final EditImageActivity activity;

	public EditImageProgressListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgress(Progress progressInfo) {
		// The percentage is computed but not shown anywhere
		long per = (progressInfo.currentBytes * 100L) / progressInfo.totalBytes;
	}
}
