/*
 * Implements d for EditImageActivity; its onPause body is empty, so the stored activity reference
 * is never touched by it.
 */
package app.editor.controls;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageLifecycleListener implements d
{
	public final EditImageActivity activity;

	public EditImageLifecycleListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPause() {}
}
