/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * VignetteSubfilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Darkens the image towards its corners. The alpha (0..255) is the strength at the corners: 0
 * changes nothing, 255 makes the corners black; the centre keeps its colour.
 */
public class f implements k.n.a.c.b {
    private final int alpha;

    /**
     * The context goes unused here; the library loads a vignette image through it and draws that
     * over the photo.
     */
    public f(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        Bitmap bitmap = Pixels.mutable(inputImage);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float strength = alpha / 255f;
        float centerX = width / 2f;
        float centerY = height / 2f;
        float maxSquared = centerX * centerX + centerY * centerY;
        int[] pixels = Pixels.read(bitmap);
        for (int y = 0; y < height; y++) {
            float dy = y + 0.5f - centerY;
            for (int x = 0; x < width; x++) {
                float dx = x + 0.5f - centerX;
                // The squared distance makes the darkening fall off smoothly from the centre.
                float keep = 1f - strength * Math.min(1f, (dx * dx + dy * dy) / maxSquared);
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = Pixels.argb(p >>> 24,
                        Pixels.clamp(((p >> 16) & 0xff) * keep),
                        Pixels.clamp(((p >> 8) & 0xff) * keep),
                        Pixels.clamp((p & 0xff) * keep));
            }
        }
        Pixels.write(bitmap, pixels);
        return bitmap;
    }
}
