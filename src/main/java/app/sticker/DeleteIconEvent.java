/*
 * Icon handler that removes the sticker a StickerView is currently handling when a touch lifts.
 * Touch-down and move do nothing.
 */
package app.sticker;

import android.util.Log;
import android.view.MotionEvent;

import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

public class DeleteIconEvent implements StickerIconListener {
    public DeleteIconEvent() {
    }

    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        // The handled sticker is read once, so the checks below compare against the same
        // reference.
        final Sticker currentSticker = view.handlingSticker;
        if (view.stickers.contains(currentSticker)) {
            view.stickers.remove(currentSticker);
            // The view must not keep pointing at a sticker that is no longer in its list.
            if (view.handlingSticker == currentSticker) {
                view.handlingSticker = null;
            }
            // Requests a redraw so the removed sticker disappears.
            view.invalidate();
        } else {
            // Reached when handlingSticker is not in the view's list, for example when no sticker
            // is being handled.
            Log.d("StickerView", "remove: the black.orange.background.changer.corner.sticker is not in this StickerView");
        }
    }

    @Override
    public void onTouchDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }
}
