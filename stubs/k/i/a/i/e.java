/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's SimplePhotoData, under the name the app's code calls it by.
 */
package k.i.a.i;

import android.content.Context;

public class e extends b {

    public e(Context context, String uri, int state) {
        super(context, uri, state);
    }
}
