/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in record/GLMovieRecorder.java). Transitions and filters are taken, not drawn.
 */
package com.hw.photomovie.render;

import android.graphics.BitmapFactory;

import com.hw.photomovie.PhotoMovie;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {

    private final GLTextureView textureView;
    private PhotoMovie shownMovie;
    private int shownIndex = -1;

    public GLTextureMovieRender(GLTextureView textureView) {
        this.textureView = textureView;
    }

    /** Puts the photo that is on screen at the given time on the view, decoding it on a change. */
    @Override
    public void drawFrame(int elapsedTime) {
        int count = photoMovie.getPhotoSource().getSourceSize();
        int index = Math.min(elapsedTime / PhotoMovie.PHOTO_DURATION, count - 1);
        if (photoMovie != shownMovie || index != shownIndex) {
            shownMovie = photoMovie;
            shownIndex = index;
            textureView.setPhoto(BitmapFactory.decodeFile(photoMovie.getPhotoSource().get(index).getUri()));
        }
    }
}
