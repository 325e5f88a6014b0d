package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Back listener for the image editor whose callback does nothing.
 */
public class EditImageBackCallbackTwo implements f
{
	public final EditImageActivity activity;

	public EditImageBackCallbackTwo(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a() {}
}
