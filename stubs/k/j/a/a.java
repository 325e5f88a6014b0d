/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves:
 * its background crop task (the crop view's cropAsync), under the short name that the app's code
 * calls. A small working replacement with the members the app calls only.
 */
package k.j.a;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class a implements Runnable {
    private final CropImageView cropImageView;
    private final Uri sourceUri;
    private final k.j.a.h.b callback;

    public a(CropImageView cropImageView, Uri sourceUri, k.j.a.h.b callback) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
        this.callback = callback;
    }

    @Override
    public void run() {
        cropImageView.cropImage(sourceUri, callback);
    }
}
