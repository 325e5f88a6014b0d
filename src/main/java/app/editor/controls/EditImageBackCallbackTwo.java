package app.editor.controls;

import com.downloader.OnStartOrResumeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Back listener for the image editor whose callback does nothing.
 */
public class EditImageBackCallbackTwo implements OnStartOrResumeListener
{
	public final EditImageActivity activity;

	public EditImageBackCallbackTwo(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStartOrResume() {}
}
