/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 */
package com.hw.photomovie.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** A plain view that draws the current photo centred and scaled to fit. */
public class GLTextureView extends View {

    private final Rect frame = new Rect();
    private Bitmap photo;

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (photo == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) photo.getWidth(), getHeight() / (float) photo.getHeight());
        int w = Math.round(photo.getWidth() * scale);
        int h = Math.round(photo.getHeight() * scale);
        frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(photo, null, frame, null);
    }
}
