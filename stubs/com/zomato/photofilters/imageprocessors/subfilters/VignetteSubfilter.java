/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;
import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Darkens the image towards its corners. The alpha (0..255) is the strength at the corners: 0
 * changes nothing, 255 makes the corners black; the centre keeps its colour.
 */
public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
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
