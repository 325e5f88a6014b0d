package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Start listener of the sticker download; it does nothing.
 */
public class StickerStartListener implements f
{
	public final EditImageActivity activity;

	public StickerStartListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a() {}
}
