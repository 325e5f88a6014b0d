/*
 * Progress callback for EditImageActivity that converts the counts it receives into a whole
 * percentage.
 */
package app.editor.controls;

import k.d.e;
import k.d.h_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageProgressListener implements e
{
	public final EditImageActivity activity;

	public EditImageProgressListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The factor 100 is applied before the division, so l=3, m=4 gives 300/4 = 75 rather than 0.
	 */
	@Override
	public void a(h_2 progressInfo) {
		// The percentage is computed but not shown anywhere
		long per = (progressInfo.l * 100L) / progressInfo.m;
	}
}
