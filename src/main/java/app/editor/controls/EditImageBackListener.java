package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Back listener for the image editor whose callback does nothing.
 */
public class EditImageBackListener implements f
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
	public void a() {}
}
