/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * ToneCurveSubFilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c.c;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Tone curves. Each knot list (x = input level, y = output level) becomes a 256-entry
 * table by a natural cubic spline through the knots; a null list is the straight line. Each channel
 * goes through its own curve, then through the rgb curve.
 */
public class e implements k.n.a.c.b {
    private final int[] rgbCurve;
    private final int[] redCurve;
    private final int[] greenCurve;
    private final int[] blueCurve;

    public e(k.n.a.b.a[] rgbKnots, k.n.a.b.a[] redKnots, k.n.a.b.a[] greenKnots, k.n.a.b.a[] blueKnots) {
        rgbCurve = curve(rgbKnots);
        redCurve = curve(redKnots);
        greenCurve = curve(greenKnots);
        blueCurve = curve(blueKnots);
    }

    @Override
    public Bitmap a(Bitmap inputImage) {
        int[] redLut = new int[256];
        int[] greenLut = new int[256];
        int[] blueLut = new int[256];
        for (int level = 0; level < 256; level++) {
            redLut[level] = rgbCurve[redCurve[level]];
            greenLut[level] = rgbCurve[greenCurve[level]];
            blueLut[level] = rgbCurve[blueCurve[level]];
        }
        return Pixels.mapChannels(inputImage, redLut, greenLut, blueLut);
    }

    /**
     * Levels left of the first knot take its output, levels right of the last knot take that one's.
     */
    private static int[] curve(k.n.a.b.a[] knots) {
        int[] table = new int[256];
        if (knots == null) {
            for (int level = 0; level < 256; level++) {
                table[level] = level;
            }
            return table;
        }
        k.n.a.b.a[] sorted = knots.clone();
        Arrays.sort(sorted, (a, b) -> Float.compare(a.x, b.x));
        int n = sorted.length;
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep.
        double[] second = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (sorted[i].x - sorted[i - 1].x) / (sorted[i + 1].x - sorted[i - 1].x);
            double p = sig * second[i - 1] + 2.0;
            second[i] = (sig - 1.0) / p;
            double slopes = (sorted[i + 1].y - sorted[i].y) / (sorted[i + 1].x - sorted[i].x)
                    - (sorted[i].y - sorted[i - 1].y) / (sorted[i].x - sorted[i - 1].x);
            u[i] = (6.0 * slopes / (sorted[i + 1].x - sorted[i - 1].x) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) {
            second[i] = second[i] * second[i + 1] + u[i];
        }
        int segment = 0;
        for (int level = 0; level < 256; level++) {
            double y;
            if (level <= sorted[0].x) {
                y = sorted[0].y;
            } else if (level >= sorted[n - 1].x) {
                y = sorted[n - 1].y;
            } else {
                while (level > sorted[segment + 1].x) {
                    segment++;
                }
                k.n.a.b.a left = sorted[segment];
                k.n.a.b.a right = sorted[segment + 1];
                double h = right.x - left.x;
                double a = (right.x - level) / h;
                double b = (level - left.x) / h;
                y = a * left.y + b * right.y
                        + ((a * a * a - a) * second[segment] + (b * b * b - b) * second[segment + 1]) * h * h / 6.0;
            }
            table[level] = Pixels.clamp((float) y);
        }
        return table;
    }
}
