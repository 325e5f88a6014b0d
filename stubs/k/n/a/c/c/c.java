/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * ContrastSubFilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

/**
 * Scales each channel's distance from mid grey by the contrast; 1 leaves the image as it is, 0
 * gives flat grey.
 */
public class c implements k.n.a.c.b {
    private final float contrast;

    public c(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        int[] lut = new int[256];
        for (int level = 0; level < 256; level++) {
            lut[level] = Pixels.clamp(((level / 255f - 0.5f) * contrast + 0.5f) * 255f);
        }
        return Pixels.mapChannels(inputImage, lut, lut, lut);
    }
}
