package app.editor.controls;

import k.f.a.k.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Callback for the cover editor that only holds the activity.
 */
public class EditCoverCallback implements a
{
	public final EditCoverActivity activity;

	public EditCoverCallback(EditCoverActivity activity)
	{
		this.activity = activity;
	}

}
