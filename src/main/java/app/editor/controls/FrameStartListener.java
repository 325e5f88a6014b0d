package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Start listener of the frame download; it does nothing.
 */
public class FrameStartListener implements f
{
	public final EditImageActivity activity;

	/**
	 * The activity is kept but never read here.
	 */
	public FrameStartListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Nothing happens when the download starts; the loader is not shown from here.
	 */
	@Override
	public void a() {}
}
