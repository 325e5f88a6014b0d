/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's PhotoMoviePlayer, under the name the app's code calls it by.
 */
package k.i.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class g {

    /** Told how preparing goes: c while preparing, a once prepared, b on an error. */
    public interface c {
        void a(g player, int prepared, int total);

        void b(g player);

        void c(g player, float progress);
    }

    /** Milliseconds between two preview frames. */
    private static final int FRAME_INTERVAL = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    /** The renderer. */
    public k.i.a.n.a n;
    /** The movie. */
    public a m;
    /** Told of start, pause, resume, end and each frame. */
    public k.i.a.p.a.a_2 p;
    /** Whether the movie starts again when it ends. */
    public boolean s;
    public c r;
    /** 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused. */
    public int l;
    private MediaPlayer musicPlayer;
    private int elapsedTime;

    public g(Context context) {
    }

    /** Takes the movie to play, handing it the renderer; it needs preparing before it plays. */
    public void h(a movie) {
        m = movie;
        if (n != null) {
            movie.f = n;
            n.e(movie);
        }
        l = 0;
        elapsedTime = 0;
    }

    /** Reports the photos as loaded one by one, then prepared, on the main thread. */
    public void f() {
        final a movie = m;
        l = 1;
        handler.post(() -> {
            int total = movie.b.size();
            for (int i = 1; i <= total; i++) {
                if (r != null) r.c(this, i / (float) total);
            }
            if (movie != m) {
                return;
            }
            l = 2;
            if (r != null) r.a(this, total, total);
        });
    }

    /** Plays from where the movie stands; the music starts over with a movie played from its start. */
    public void l() {
        if (l != 2 && l != 4) {
            return;
        }
        l = 3;
        if (musicPlayer != null) {
            if (elapsedTime == 0) musicPlayer.seekTo(0);
            musicPlayer.start();
        }
        if (p != null) {
            if (elapsedTime == 0) p.k();
            else p.d();
        }
        handler.post(tick);
    }

    public void e() {
        if (l != 3) {
            return;
        }
        l = 4;
        handler.removeCallbacks(tick);
        if (musicPlayer != null) musicPlayer.pause();
        if (p != null) p.A();
    }

    /** Puts the movie at the given time (milliseconds from its start) and shows it. */
    public void w(int elapsedTime) {
        this.elapsedTime = elapsedTime;
        if (n != null) n.drawFrame(elapsedTime);
        if (p != null) p.w(elapsedTime);
    }

    /** Plays the given sound with the movie; a sound that cannot be opened leaves the movie silent. */
    public void i(Context context, Uri uri) {
        if (musicPlayer != null) musicPlayer.release();
        musicPlayer = new MediaPlayer();
        try {
            musicPlayer.setDataSource(context, uri);
            musicPlayer.setLooping(s);
            musicPlayer.prepare();
            if (l == 3) musicPlayer.start();
        } catch (Exception e) {
            Log.w("PhotoMoviePlayer", "music not playable: " + uri, e);
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void onTick() {
        if (elapsedTime >= m.getDuration()) {
            if (!s) {
                l = 4;
                if (p != null) p.b();
                return;
            }
            elapsedTime = 0;
            if (musicPlayer != null) musicPlayer.seekTo(0);
        }
        w(elapsedTime);
        elapsedTime += FRAME_INTERVAL;
        handler.postDelayed(tick, FRAME_INTERVAL);
    }
}
