/*
 * Completion callback for a gradient image downloaded into the given file. On success it decodes
 * the file and lays it over the edited image at low opacity; on error it only closes the loading
 * indicator.
 */
package app.editor.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

import k.d.a;
import k.d.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageGradientCallback implements k.d.c
{
	public final EditImageActivity activity;
	public final File file;

	public EditImageGradientCallback(EditImageActivity activity, File file)
	{
		this.activity = activity;
		this.file = file;
	}

	/**
	 * Order: onImageReady runs first, then the overlay is shown at alpha 0.2 with the gradient
	 * slider set to 20, then the gradient panel is shown before the loader closes.
	 */
	@Override
    public void a() {
    	EditImageActivity.onImageReady(activity);
		String path1 = file.getPath();
		Bitmap orignal = BitmapFactory.decodeFile(path1);
		activity.iv_imageGradientEffect.setVisibility(View.VISIBLE);
		activity.iv_imageGradientEffect.setImageBitmap(orignal);
		activity.iv_imageGradientEffect.setAlpha(0.2f);
		activity.seekBarGradient.setProgress(20);
		activity.showProgressPanels(activity.fm_progress_gradient, activity.fm_enhance_save);
		activity.loadingHelper.dismiss();
    }

	/**
	 * No overlay is shown on failure; closing the loader returns control to the screen.
	 */
	@Override
	public void b(a error) {
		activity.loadingHelper.dismiss();
	}
}
