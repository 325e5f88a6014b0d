/*
 * Part of the stand-in for the photo filters library (com.zomato.photofilters, androidhive fork
 * 1.0.7), which no registry here serves: pixel access for the sub filters, in plain Java.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * Pixel access shared by the sub filters: the bitmap's ARGB ints are read into an array, changed,
 * and written back.
 */
final class Pixels {
    private Pixels() {
    }

    /** The bitmap itself when it is mutable, else a mutable copy. */
    static Bitmap mutable(Bitmap bitmap) {
        return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    static int[] read(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    static void write(Bitmap bitmap, int[] pixels) {
        int width = bitmap.getWidth();
        bitmap.setPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
    }

    /** Runs each ARGB pixel through the function, in the bitmap itself or a mutable copy. */
    static Bitmap map(Bitmap inputImage, IntUnaryOperator function) {
        Bitmap bitmap = mutable(inputImage);
        int[] pixels = read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = function.applyAsInt(pixels[i]);
        }
        write(bitmap, pixels);
        return bitmap;
    }

    /** Looks each colour channel up in its own 256-entry table; alpha stays. */
    static Bitmap mapChannels(Bitmap inputImage, int[] red, int[] green, int[] blue) {
        return map(inputImage, p -> argb(p >>> 24, red[(p >> 16) & 0xff], green[(p >> 8) & 0xff], blue[p & 0xff]));
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) (value + 0.5f);
    }

    static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
