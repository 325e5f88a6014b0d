package app.editor.controls;

import com.downloader.OnCancelListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Hides the image editor's loading indicator when the callback fires.
 */
public class EditImageBackCallback implements OnCancelListener
{
	public final EditImageActivity activity;

	public EditImageBackCallback(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.loadingHelper.dismiss();
	}
}
