/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's MovieSegment, under the name the app's code calls it by.
 */
package k.i.a.o;

import k.i.a.i.b;

/** The part of a movie that shows one photo. */
public class j_2 {

    public final b photo;
    /** Run once the segment is prepared. */
    public Runnable r;

    public j_2(b photo) {
        this.photo = photo;
    }

    /** Prepares the segment (its photo is read when it is drawn, so nothing is loaded here) and reports it ready. */
    public void n() {
        if (r != null) r.run();
    }
}
