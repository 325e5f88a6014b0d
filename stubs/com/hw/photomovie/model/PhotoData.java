/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in record/GLMovieRecorder.java). Transitions and filters are taken, not drawn.
 */
package com.hw.photomovie.model;

import android.content.Context;

public abstract class PhotoData {

    /** The photo is a file on this device. */
    public static final int STATE_LOCAL = 2;

    private final String uri;

    /** A photo read from uri, a file path here; every photo is local, whatever the state. */
    public PhotoData(Context context, String uri, int state) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
