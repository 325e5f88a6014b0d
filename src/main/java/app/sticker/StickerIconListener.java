/*
 * Touch callbacks for a sticker handle: down, move and up. Each receives the owning StickerView
 * and the MotionEvent.
 */
package app.sticker;

import android.view.MotionEvent;

import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

public interface StickerIconListener {
    void onTouchUp(StickerView stickerView, MotionEvent event);

    void onTouchDown(StickerView stickerView, MotionEvent event);

    void onTouchMove(StickerView stickerView, MotionEvent event);
}
