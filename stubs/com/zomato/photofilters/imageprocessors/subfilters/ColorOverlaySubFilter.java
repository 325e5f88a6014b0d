/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Tints the image: each channel gains depth times its factor, e.g. depth 100 and red 0.2 add 20 to
 * red.
 */
public class ColorOverlaySubFilter implements SubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = Pixels.mutable(inputImage);
        float addRed = depth * red;
        float addGreen = depth * green;
        float addBlue = depth * blue;
        int[] pixels = Pixels.read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Pixels.argb(p >>> 24,
                    Pixels.clamp(((p >> 16) & 0xff) + addRed),
                    Pixels.clamp(((p >> 8) & 0xff) + addGreen),
                    Pixels.clamp((p & 0xff) + addBlue));
        }
        Pixels.write(bitmap, pixels);
        return bitmap;
    }
}
