/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's PhotoMovie, under the name the app's code calls it by.
 */
package k.i.a;

import java.util.ArrayList;
import java.util.List;

import k.i.a.i.d;
import k.i.a.o.j_2;

public class a {

    /** How long each photo stays on screen, in milliseconds. */
    public static final int PHOTO_DURATION = 2000;

    /** The photos the movie is made of. */
    public final d a;
    /** One segment per photo, in play order. */
    public final List<j_2> b = new ArrayList<>();
    /** The renderer showing this movie. */
    public k.i.a.n.a f;

    public a(d photoSource) {
        this.a = photoSource;
        for (int i = 0; i < photoSource.getSourceSize(); i++) {
            b.add(new j_2(photoSource.get(i)));
        }
    }

    /** Length of the whole movie in milliseconds. */
    public int getDuration() {
        return b.size() * PHOTO_DURATION;
    }
}
