/*
 * Its a() decodes the image file into a bitmap, wraps it as a BitmapDrawable with the activity's
 * resources, adds it to the activity's sticker view as a DrawableSticker and then closes the
 * progress dialog. Its b() only closes the dialog, so no sticker is added.
 */
package app.editor.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.sticker.DrawableSticker;
import k.d.a;
import k.d.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverImageLoadListener implements c {
    public final EditCoverActivity activity;
    public final File imageFile;

    public CoverImageLoadListener(EditCoverActivity activity, File imageFile) {
        this.activity = activity;
        this.imageFile = imageFile;
    }

    @Override
    public void a() {
        Bitmap bmpImage = BitmapFactory.decodeFile(imageFile.getPath());
        Drawable sticker = new BitmapDrawable(activity.getResources(), bmpImage);
        activity.stickerView.addSticker(new DrawableSticker(sticker), 1);
        // The dialog is dismissed last, once the sticker is already in the view.
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(a error) {
        activity.progressDialog.dismiss();
    }
}
