/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves.
 * A small working replacement with the members the app calls only.
 */
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

public class SaveRequest {
    private final CropImageView cropImageView;
    private final Bitmap image;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    SaveRequest(CropImageView cropImageView, Bitmap image) {
        this.cropImageView = cropImageView;
        this.image = image;
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public void execute(Uri saveUri, k.j.a.h.d callback) {
        cropImageView.saveImage(image, compressFormat, saveUri, callback);
    }
}
