/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's GLMovieRecorder's segment-prepared listener, under the name the app's code calls it by.
 */
package k.i.a.m;

import android.os.Handler;

import k.i.a.o.j_2;

/** Run when the movie's first segment is prepared: records the movie on the recorder's thread. */
public class b implements Runnable {

    private final c recorder;
    private final Handler handler;
    private final c.b listener;

    public b(c recorder, j_2 segment, Handler handler, c.b listener) {
        this.recorder = recorder;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        handler.post(() -> recorder.record(listener));
    }
}
