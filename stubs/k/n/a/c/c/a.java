/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * BrightnessSubFilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

/**
 * Adds the brightness (-255..255) to each colour channel; 0 leaves the image as it is.
 */
public class a implements k.n.a.c.b {
    private final int brightness;

    public a(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        int[] lut = new int[256];
        for (int level = 0; level < 256; level++) {
            lut[level] = Pixels.clamp(level + brightness);
        }
        return Pixels.mapChannels(inputImage, lut, lut, lut);
    }
}
