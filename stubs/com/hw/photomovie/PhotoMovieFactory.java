/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * The rest of the library is under k.i.a, the name the app's code calls it by.
 */
package com.hw.photomovie;

import k.i.a.a;
import k.i.a.b;
import k.i.a.i.d;

public class PhotoMovieFactory {

    /** The photos shown one after another; the transition type is not drawn here. */
    public static a generatePhotoMovie(d photoSource, b type) {
        return new a(photoSource);
    }
}
