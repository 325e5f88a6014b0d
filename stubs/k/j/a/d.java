/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves:
 * its background load task (the crop view's loadAsync), under the short name that the app's code
 * calls. A small working replacement with the members the app calls only.
 */
package k.j.a;

import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Loads the image into the view: with useThumbnail the view shows an image no larger than itself,
 * and the crop still reads the full image; the frame shown first is the given one, in the image's
 * pixels, or the crop mode's frame when it is null.
 */
public class d implements Runnable {
    private final CropImageView cropImageView;
    private final Uri sourceUri;
    private final RectF initialFrameRect;
    private final boolean useThumbnail;
    private final k.j.a.h.c callback;

    public d(CropImageView cropImageView, Uri sourceUri, RectF initialFrameRect, boolean useThumbnail, k.j.a.h.c callback) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
        this.initialFrameRect = initialFrameRect;
        this.useThumbnail = useThumbnail;
        this.callback = callback;
    }

    @Override
    public void run() {
        cropImageView.loadImage(sourceUri, useThumbnail, initialFrameRect, callback);
    }
}
