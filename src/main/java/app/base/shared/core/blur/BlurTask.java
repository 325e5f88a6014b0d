package app.base.shared.core.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Blurs a bitmap off the main thread: it is scaled down by scaleRatio, box-blurred with radius
 * (given in full-size pixels, so divided by scaleRatio at the small size) and shown in the target
 * ImageView, which scales it back up.
 */
public class BlurTask {
    public float radius;
    public int scaleRatio;

    public BlurTask(Context context) {
    }

    public class BlurAsyncTask extends AsyncTask<Bitmap, Void, Bitmap> {
        public final ImageView target;

        public BlurAsyncTask(ImageView target) {
            this.target = target;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap source = bitmaps[0];
            // Integer division, floored at 1 so a small source never gives a zero-sized bitmap;
            // e.g. 1080 / 4 = 270. scaleRatio must be at least 1, since zero divides by zero.
            int width = Math.max(1, source.getWidth() / scaleRatio);
            int height = Math.max(1, source.getHeight() / scaleRatio);
            // The copy is mutable ARGB_8888, so setPixels can write to it and each pixel is one
            // packed int.
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
            // Radius at the small size, e.g. 20 / 4 = 5. A result of 0 gives a window of 1, and
            // the passes leave the pixels unchanged.
            int r = Math.round(radius / scaleRatio);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // Three box passes each way come close to a Gaussian blur.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, width, height, r, true);
                boxBlur(pixels, width, height, r, false);
            }
            small.setPixels(pixels, 0, width, 0, 0, width, height);
            return small;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            target.setImageBitmap(result);
        }
    }

    /**
     * One box-blur pass along the rows (or the columns) with a running sum per channel; the edge
     * pixels are repeated past the border.
     */
    static void boxBlur(int[] pixels, int width, int height, int r, boolean rows) {
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int step = rows ? 1 : width;
        int[] line = new int[length];
        // r pixels on each side plus the centre, e.g. r = 5 gives 11.
        int window = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int start = rows ? l * width : l;
            for (int i = 0; i < length; i++) {
                // The line is copied first because pixels is overwritten in place while the
                // running sum still needs the original values.
                line[i] = pixels[start + i * step];
            }
            int a = 0, red = 0, green = 0, blue = 0;
            // Starting sum for position 0; indices below 0 are clamped to the first pixel.
            for (int i = -r; i <= r; i++) {
                int c = line[Math.min(length - 1, Math.max(0, i))];
                // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Writes the average, then slides the window one step: the pixel leaving on the
                // left is taken off and the next one on the right added, each clamped to the line.
                pixels[start + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                int out = line[Math.max(0, i - r)];
                int in = line[Math.min(length - 1, i + r + 1)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                green += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                blue += (in & 0xFF) - (out & 0xFF);
            }
        }
    }
}
