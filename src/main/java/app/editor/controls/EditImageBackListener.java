package app.editor.controls;

import com.downloader.OnStartOrResumeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Back listener for the image editor whose callback does nothing.
 */
public class EditImageBackListener implements OnStartOrResumeListener
{
	public final EditImageActivity activity;

	/**
	 * The activity is kept but never read here.
	 */
	public EditImageBackListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStartOrResume() {}
}
