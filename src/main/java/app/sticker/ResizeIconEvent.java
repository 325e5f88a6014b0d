/*
 * Icon handler for resizing. While the icon is dragged, it scales and rotates the handled sticker
 * around the view's midPoint. On release, it reports the resize to the view's operation listener,
 * if one is set.
 */
package app.sticker;

import android.view.MotionEvent;

import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

public class ResizeIconEvent implements StickerIconListener {
    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerResized(view.getCurrentSticker());
        }
    }

    @Override
    public void onTouchDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchMove(StickerView view, MotionEvent event) {

        // Move events are ignored when no sticker is being handled.
        if (view.handlingSticker != null) {
            float newDistance = view.calculateDistance(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());
            float newRotation = view.calculateRotation(view.midPoint.x, view.midPoint.y, event.getX(), event.getY());

            // Each move restarts from the matrix saved at touch-down. Scale and rotation are
            // therefore absolute for the gesture, not accumulated per event.
            view.moveMatrix.set(view.downMatrix);

            // Scales by the ratio of the current to the starting distance from midPoint. For
            // example, an oldDistance of 100 and a newDistance of 150 give 1.5 on both axes.
            view.moveMatrix.postScale(newDistance / view.oldDistance, newDistance / view.oldDistance, view.midPoint.x, view.midPoint.y);
            // Rotates by the change in angle since touch-down, about the same midpoint.
            view.moveMatrix.postRotate(newRotation - view.oldRotation, view.midPoint.x, view.midPoint.y);
            view.handlingSticker.matrix.set(view.moveMatrix );
        }

    }
}
