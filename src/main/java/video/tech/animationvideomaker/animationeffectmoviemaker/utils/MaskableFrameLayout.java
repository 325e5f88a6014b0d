package video.tech.animationvideomaker.animationeffectmoviemaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import app.ui.support.MaskableLayoutListener;

/**
 * A FrameLayout whose children show only through a mask: a circle when mIsCircular, else the whole
 * rectangle. The mask is built by MaskableLayoutListener after the first layout, when the size is
 * known.
 */
public class MaskableFrameLayout extends FrameLayout {

    public boolean mIsCircular;
    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the children's pixels only where the mask is opaque, scaled by the mask's
        // alpha. Everything outside the shape becomes transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        getViewTreeObserver().addOnGlobalLayoutListener(new MaskableLayoutListener(this, getViewTreeObserver()));
    }

    public static void log(MaskableFrameLayout layout, String message) {
        Log.d("MaskableFrameLayout", message);
    }

    /** An opaque circle or rectangle of the view's size; null while the view has no size. */
    public Bitmap createMask(boolean circular) {
        // Bitmap.createBitmap rejects a zero width or height, so no mask exists until the view has
        // been laid out.
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (circular) {
            // The oval fills the view's bounds, so it is a circle only when the view is square.
            canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        return bitmap;
    }

    /**
     * Passing null shows the children unmasked again.
     */
    public void applyMask(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The offscreen layer lets DST_IN cut only the children drawn into it. Without the layer
        // it would also clear what lies beneath this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The mask is drawn after the children, since DST_IN acts on what is already in the layer.
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring composites the masked layer onto the real canvas.
        canvas.restoreToCount(layer);
    }
}
