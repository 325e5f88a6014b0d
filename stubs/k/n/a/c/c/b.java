/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * ColorOverlaySubFilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

/**
 * Tints the image: each channel gains depth times its factor, e.g. depth 100 and red 0.2 add 20 to
 * red.
 */
public class b implements k.n.a.c.b {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public b(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        int[] redLut = new int[256];
        int[] greenLut = new int[256];
        int[] blueLut = new int[256];
        for (int level = 0; level < 256; level++) {
            redLut[level] = Pixels.clamp(level + depth * red);
            greenLut[level] = Pixels.clamp(level + depth * green);
            blueLut[level] = Pixels.clamp(level + depth * blue);
        }
        return Pixels.mapChannels(inputImage, redLut, greenLut, blueLut);
    }
}
