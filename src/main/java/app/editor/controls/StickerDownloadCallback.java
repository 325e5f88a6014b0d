/*
 * Completion callback for a sticker downloaded to the given file: success adds it to the sticker
 * view, while an error only closes the loading indicator.
 */
package app.editor.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

import k.d.a;
import k.d.c;

import app.sticker.DrawableSticker;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * When the downloaded sticker file is ready, decodes it and adds it to the sticker view.
 */
public class StickerDownloadCallback implements c
{
	public final EditImageActivity activity;
	public final File file;

	public StickerDownloadCallback(EditImageActivity activity, File file)
	{
		this.activity = activity;
		this.file = file;
	}

	/**
	 * onImageReady runs first; the file is then decoded at full size, wrapped in a BitmapDrawable
	 * built with the activity's resources so screen density applies, and added as a
	 * DrawableSticker with second argument 1 before the loader closes.
	 */
	@Override
    public void a() {
    	EditImageActivity.onImageReady(activity);
		String path1 = file.getPath();
		Bitmap orignal = BitmapFactory.decodeFile(path1);
		BitmapDrawable d = new BitmapDrawable(activity.getResources(), orignal);
		activity.stickerView.addSticker(new DrawableSticker(d), 1);
		activity.loadingHelper.dismiss();
    }

	/**
	 * Nothing is added on failure.
	 */
	@Override
	public void b(a error) {
		activity.loadingHelper.dismiss();
	}
}
