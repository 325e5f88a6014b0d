/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Multiplies each pixel's HSV saturation by the level, keeping hue and value; 1 leaves the image as
 * it is, 0 or less gives grey, and the result is capped at full saturation.
 */
public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = Pixels.mutable(inputImage);
        int[] pixels = Pixels.read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int red = (p >> 16) & 0xff;
            int green = (p >> 8) & 0xff;
            int blue = p & 0xff;
            int max = Math.max(red, Math.max(green, blue));
            int min = Math.min(red, Math.min(green, blue));
            if (max == min) {
                continue;
            }
            // A channel's distance below the maximum is value * saturation * (a hue term), so
            // scaling that distance scales the saturation; it may grow until the minimum hits 0.
            float factor = Math.max(0f, Math.min(level, (float) max / (max - min)));
            pixels[i] = Pixels.argb(p >>> 24,
                    Pixels.clamp(max - (max - red) * factor),
                    Pixels.clamp(max - (max - green) * factor),
                    Pixels.clamp(max - (max - blue) * factor));
        }
        Pixels.write(bitmap, pixels);
        return bitmap;
    }
}
