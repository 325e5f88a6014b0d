package app.editor.controls;

import android.content.DialogInterface;

import k.f.a.k.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * DONE of the cover colour dialog: the chosen colour becomes the cover background.
 */
public class EditCoverCallback implements a
{
	public final EditCoverActivity activity;

	public EditCoverCallback(EditCoverActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors)
	{
		// A photo or bundled background chosen before would hide the colour, so it is cleared.
		activity.iv_main_image.setImageDrawable(null);
		activity.iv_main_image.setBackgroundColor(selectedColor);
	}
}
