/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves.
 * The view keeps its real name; its members that the app calls take the short names that the app's
 * code calls them by. A small working replacement with those members only: it decodes the image
 * from a file or content Uri, shows it fitted in the view with a crop frame of the chosen ratio that
 * the user may move or resize by a corner, and crops the image to that frame. The executor d0 runs
 * each task on the calling thread; each callback is posted to the main thread.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class CropImageView extends View {

    /** The crop modes (CropMode). */
    public enum b {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    /** Largest side of a decoded full image. */
    private static final int MAX_SIZE = 4096;
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_RESIZE = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Bitmap bitmap;
    private int actualWidth;
    private int actualHeight;
    private b cropMode = b.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float initialFrameScale = 1f;
    /** Frame waiting for the next layout, in the image's actual pixels. */
    private RectF pendingFrame;
    /** Where the bitmap is drawn and the crop frame, both in view pixels. */
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private float scale = 1f;

    /** Largest width and height of a cropped image; 0 for no limit. */
    public int M;
    public int N;
    /** Runs the load and crop tasks (k.j.a.d, k.j.a.a), here at once on the calling thread. */
    public final ExecutorService d0 = new AbstractExecutorService() {
        private boolean shutdown;

        @Override
        public void execute(Runnable task) {
            // Tasks still run after shutdown here, where a standard ExecutorService rejects them
            // with RejectedExecutionException.
            task.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };

    private int touchMode = TOUCH_NONE;
    private float anchorX;
    private float anchorY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xAA000000);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    /** This stand-in has no debug output. */
    public void setDebug(boolean debug) {
    }

    /**
     * Size of the first frame as a part (0..1] of the largest frame that fits; any other value
     * gives 1.
     */
    public void setInitialFrameScale(float initialScale) {
        initialFrameScale = initialScale > 0f && initialScale <= 1f ? initialScale : 1f;
    }

    public void setCropMode(b mode) {
        cropMode = mode;
        resetFrame();
        invalidate();
    }

    /** A custom ratio of ratioX to ratioY (setCustomRatio). */
    public void v(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(b.CUSTOM);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** The frame in the image's actual pixels, or null while no image is shown. */
    public RectF getActualCropRect() {
        if (bitmap == null || imageRect.isEmpty()) {
            return pendingFrame;
        }
        float toActual = actualWidth / (float) bitmap.getWidth() / scale;
        return new RectF((frameRect.left - imageRect.left) * toActual, (frameRect.top - imageRect.top) * toActual,
                (frameRect.right - imageRect.left) * toActual, (frameRect.bottom - imageRect.top) * toActual);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    public void loadImage(Uri uri, boolean useThumbnail, RectF initialFrameRect, final k.j.a.h.c callback) {
        try {
            int maxSize = useThumbnail && getWidth() > 0 ? Math.max(getWidth(), getHeight()) : MAX_SIZE;
            int[] actualSize = new int[2];
            // The image is decoded on the calling thread, the main thread included, unlike
            // SimpleCropView, which loads on a background executor.
            Bitmap decoded = decode(uri, maxSize, actualSize);
            bitmap = decoded;
            actualWidth = actualSize[0];
            actualHeight = actualSize[1];
            pendingFrame = initialFrameRect;
            layoutImage();
            invalidate();
            mainHandler.post(callback::onSuccess);
        } catch (final Exception e) {
            mainHandler.post(() -> callback.a(e));
        }
    }

    /**
     * Crops the full image read from sourceUri (the shown bitmap when it is null) to the frame. The
     * circle mode leaves the corners outside the circle transparent.
     */
    public void cropImage(Uri sourceUri, final k.j.a.h.b callback) {
        try {
            RectF actual = getActualCropRect();
            if (actual == null) {
                throw new IllegalStateException("no image loaded");
            }
            Bitmap source = sourceUri == null ? bitmap : decode(sourceUri, MAX_SIZE, new int[2]);
            float toSource = source.getWidth() / (float) actualWidth;
            int left = Math.max(0, Math.round(actual.left * toSource));
            int top = Math.max(0, Math.round(actual.top * toSource));
            int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(actual.width() * toSource)));
            int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(actual.height() * toSource)));
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            if (cropMode == b.CIRCLE) {
                Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(circle);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawOval(new RectF(0, 0, width, height), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(cropped, 0, 0, paint);
                cropped = circle;
            }
            float fit = M > 0 && N > 0 ? Math.min(1f, Math.min(M / (float) width, N / (float) height)) : 1f;
            if (fit < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * fit)), Math.max(1, Math.round(height * fit)), true);
            }
            final Bitmap result = cropped;
            mainHandler.post(() -> callback.onSuccess(result));
        } catch (final Exception e) {
            mainHandler.post(() -> callback.a(e));
        }
    }

    void saveImage(Bitmap image, Bitmap.CompressFormat format, final Uri saveUri, final k.j.a.h.d callback) {
        try (OutputStream out = "file".equals(saveUri.getScheme())
                ? new FileOutputStream(saveUri.getPath())
                : getContext().getContentResolver().openOutputStream(saveUri)) {
            image.compress(format, 100, out);
        } catch (final Exception e) {
            mainHandler.post(() -> callback.a(e));
            return;
        }
        mainHandler.post(() -> callback.onSuccess(saveUri));
    }

    /**
     * Decodes the image, halving it until its larger side is at most maxSize; actualSize gets the
     * image's own width and height.
     */
    private Bitmap decode(Uri uri, int maxSize, int[] actualSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        actualSize[0] = options.outWidth;
        actualSize[1] = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = open(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null || actualSize[0] <= 0) {
            throw new IOException("cannot decode " + uri);
        }
        return decoded;
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingFrame == null && bitmap != null && !imageRect.isEmpty()) {
            pendingFrame = getActualCropRect();
        }
        layoutImage();
    }

    /** Fits the bitmap in the view, centred, and places the pending frame or the mode's frame. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        if (pendingFrame != null) {
            float toView = bitmap.getWidth() / (float) actualWidth * scale;
            frameRect.set(imageRect.left + pendingFrame.left * toView, imageRect.top + pendingFrame.top * toView,
                    imageRect.left + pendingFrame.right * toView, imageRect.top + pendingFrame.bottom * toView);
            frameRect.intersect(imageRect);
            pendingFrame = null;
        } else {
            resetFrame();
        }
    }

    private float ratio() {
        switch (cropMode) {
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                return 1f;
            case CUSTOM:
                return customRatioX / (float) customRatioY;
            default:
                return imageRect.width() / imageRect.height();
        }
    }

    /** The largest frame of the mode's ratio inside the image, times the initial scale, centred. */
    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        float ratio = ratio();
        float width = imageRect.width();
        float height = width / ratio;
        if (height > imageRect.height()) {
            height = imageRect.height();
            width = height * ratio;
        }
        width *= initialFrameScale;
        height *= initialFrameScale;
        frameRect.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2,
                imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        boolean circle = cropMode == b.CIRCLE || cropMode == b.CIRCLE_SQUARE;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (circle) {
            outside.addOval(frameRect, Path.Direction.CW);
            canvas.drawPath(outside, overlayPaint);
            canvas.drawOval(frameRect, framePaint);
        } else {
            outside.addRect(frameRect, Path.Direction.CW);
            canvas.drawPath(outside, overlayPaint);
            canvas.drawRect(frameRect, framePaint);
        }
    }

    /**
     * A touch near a corner resizes the frame from the opposite corner (keeping the ratio unless the
     * mode is FREE); a touch inside moves it. The frame stays inside the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float reach = 24 * density;
                touchMode = TOUCH_NONE;
                float[] cornersX = {frameRect.left, frameRect.right};
                float[] cornersY = {frameRect.top, frameRect.bottom};
                for (int i = 0; i < 2 && touchMode == TOUCH_NONE; i++) {
                    for (int j = 0; j < 2; j++) {
                        if (Math.abs(x - cornersX[i]) <= reach && Math.abs(y - cornersY[j]) <= reach) {
                            touchMode = TOUCH_RESIZE;
                            anchorX = cornersX[1 - i];
                            anchorY = cornersY[1 - j];
                            break;
                        }
                    }
                }
                if (touchMode == TOUCH_NONE && frameRect.contains(x, y)) {
                    touchMode = TOUCH_MOVE;
                }
                lastX = x;
                lastY = y;
                return touchMode != TOUCH_NONE;
            }
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    float dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, y - lastY));
                    frameRect.offset(dx, dy);
                } else if (touchMode == TOUCH_RESIZE) {
                    resizeTo(Math.max(imageRect.left, Math.min(imageRect.right, x)),
                            Math.max(imageRect.top, Math.min(imageRect.bottom, y)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
            default:
                return true;
        }
    }

    private void resizeTo(float x, float y) {
        float width = Math.abs(x - anchorX);
        float height = Math.abs(y - anchorY);
        if (cropMode != b.FREE) {
            float ratio = ratio();
            if (width / ratio > height) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float minSize = 32 * density;
        if (width < minSize || height < minSize) {
            return;
        }
        float left = x < anchorX ? anchorX - width : anchorX;
        float top = y < anchorY ? anchorY - height : anchorY;
        frameRect.set(left, top, left + width, top + height);
    }
}
