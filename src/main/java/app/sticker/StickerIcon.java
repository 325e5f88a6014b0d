/*
 * A drawable sticker used as a handle. It forwards each touch callback to its attached listener,
 * such as DeleteIconEvent or ResizeIconEvent. When no listener is set, the callbacks do nothing.
 * The type value is stored from the constructor.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

public class StickerIcon extends DrawableSticker implements StickerIconListener {
    public int type = 0;
    public float handleSize = 15f;
    public float centerX;
    public float centerY;
    public StickerIconListener listener;

    public StickerIcon(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    /**
     * Guarded so that an icon with no listener attached ignores the touch.
     */
    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (null != listener)
            listener.onTouchUp(stickerView, event);
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        if (null != listener)
            listener.onTouchDown(stickerView, event);
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        if (null != listener)
            listener.onTouchMove(stickerView, event);
    }
}
