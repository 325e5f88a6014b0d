/*
 * Implements d for EditImageActivity with an empty onPause, so pause events delivered to it change
 * nothing; the activity is only stored.
 */
package app.editor.controls;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageLifecycleHandler implements d
{
	public final EditImageActivity activity;

	public EditImageLifecycleHandler(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPause() {}
}
