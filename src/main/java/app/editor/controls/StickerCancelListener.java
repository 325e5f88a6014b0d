/*
 * Callback for EditImageActivity whose method a only closes the loading indicator.
 */
package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class StickerCancelListener implements b
{
	public final EditImageActivity activity;

	public StickerCancelListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a() {
		// No sticker is added and the sticker view is left untouched.
		activity.loadingHelper.dismiss();
	}
}
