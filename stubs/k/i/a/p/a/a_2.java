/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's IMovieTimer.MovieListener, under the name the app's code calls it by.
 */
package k.i.a.p.a;

public interface a_2 {
    /** The movie is at the given time (milliseconds from its start). */
    void w(int elapsedTime);

    /** Started. */
    void k();

    /** Paused. */
    void A();

    /** Resumed. */
    void d();

    /** Ended. */
    void b();
}
