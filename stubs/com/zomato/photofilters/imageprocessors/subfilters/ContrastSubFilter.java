/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Scales each channel's distance from mid grey by the contrast; 1 leaves the image as it is, 0
 * gives flat grey.
 */
public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap bitmap = Pixels.mutable(inputImage);
        int[] lut = new int[256];
        for (int level = 0; level < 256; level++) {
            lut[level] = Pixels.clamp(((level / 255f - 0.5f) * contrast + 0.5f) * 255f);
        }
        int[] pixels = Pixels.read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Pixels.argb(p >>> 24, lut[(p >> 16) & 0xff], lut[(p >> 8) & 0xff], lut[p & 0xff]);
        }
        Pixels.write(bitmap, pixels);
        return bitmap;
    }
}
