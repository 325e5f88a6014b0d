package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Hides the image editor's loading indicator when the callback fires.
 */
public class EditImageBackCallback implements b
{
	public final EditImageActivity activity;

	public EditImageBackCallback(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.loadingHelper.dismiss();
	}
}
