/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * SaturationSubfilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

/**
 * Multiplies each pixel's HSV saturation by the level, keeping hue and value; 1 leaves the image as
 * it is, 0 or less gives grey, and the result is capped at full saturation.
 */
public class d implements k.n.a.c.b {
    private final float level;

    public d(float level) {
        this.level = level;
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        return Pixels.map(inputImage, p -> {
            int red = (p >> 16) & 0xff;
            int green = (p >> 8) & 0xff;
            int blue = p & 0xff;
            int max = Math.max(red, Math.max(green, blue));
            int min = Math.min(red, Math.min(green, blue));
            if (max == min) {
                return p;
            }
            // A channel's distance below the maximum is value * saturation * (a hue term), so
            // scaling that distance scales the saturation; it may grow until the minimum hits 0.
            float factor = Math.max(0f, Math.min(level, (float) max / (max - min)));
            return Pixels.argb(p >>> 24,
                    Pixels.clamp(max - (max - red) * factor),
                    Pixels.clamp(max - (max - green) * factor),
                    Pixels.clamp(max - (max - blue) * factor));
        });
    }
}
