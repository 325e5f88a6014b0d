/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in record/GLMovieRecorder.java). Transitions and filters are taken, not drawn.
 */
package com.hw.photomovie;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;

public class PhotoMoviePlayer {

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer player, float progress);

        void onPrepared(PhotoMoviePlayer player, int prepared, int total);

        void onError(PhotoMoviePlayer player);
    }

    /** Milliseconds between two preview frames. */
    private static final int FRAME_INTERVAL = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private MovieRenderer movieRenderer;
    private IMovieTimer.MovieListener movieListener;
    private OnPreparedListener onPreparedListener;
    private PhotoMovie photoMovie;
    private MediaPlayer musicPlayer;
    private boolean loop;
    private boolean prepared;
    private boolean playing;
    private int elapsedTime;

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(MovieRenderer movieRenderer) {
        this.movieRenderer = movieRenderer;
        attach();
    }

    public void setMovieListener(IMovieTimer.MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setDataSource(PhotoMovie photoMovie) {
        this.photoMovie = photoMovie;
        prepared = false;
        elapsedTime = 0;
        attach();
    }

    private void attach() {
        if (movieRenderer != null && photoMovie != null) {
            movieRenderer.setPhotoMovie(photoMovie);
        }
    }

    /** Reports the photos as loaded one by one, then prepared, on the main thread. */
    public void prepare() {
        final PhotoMovie movie = photoMovie;
        handler.post(() -> {
            int total = movie.getPhotoSource().getSourceSize();
            for (int i = 1; i <= total; i++) {
                if (onPreparedListener != null) onPreparedListener.onPreparing(this, i / (float) total);
            }
            prepared = movie == photoMovie;
            if (prepared && onPreparedListener != null) onPreparedListener.onPrepared(this, total, total);
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        if (musicPlayer != null) musicPlayer.start();
        if (movieListener != null) {
            if (elapsedTime == 0) movieListener.onMovieStarted();
            else movieListener.onMovieResumed();
        }
        handler.post(tick);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        if (musicPlayer != null) musicPlayer.pause();
        if (movieListener != null) movieListener.onMoviedPaused();
    }

    /** Pauses and goes back to the start; the player needs a data source and prepare() again. */
    public void stop() {
        pause();
        prepared = false;
        elapsedTime = 0;
        if (musicPlayer != null) musicPlayer.seekTo(0);
    }

    /** Plays the given sound with the movie; a sound that cannot be opened leaves the movie silent. */
    public void setMusic(Context context, Uri uri) {
        if (musicPlayer != null) musicPlayer.release();
        musicPlayer = new MediaPlayer();
        try {
            musicPlayer.setDataSource(context, uri);
            musicPlayer.setLooping(loop);
            musicPlayer.prepare();
            if (playing) musicPlayer.start();
        } catch (Exception e) {
            Log.w("PhotoMoviePlayer", "music not playable: " + uri, e);
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void onTick() {
        if (elapsedTime >= photoMovie.getDuration()) {
            if (!loop) {
                playing = false;
                if (movieListener != null) movieListener.onMovieEnd();
                return;
            }
            elapsedTime = 0;
            if (musicPlayer != null) musicPlayer.seekTo(0);
        }
        if (movieRenderer != null) movieRenderer.drawFrame(elapsedTime);
        if (movieListener != null) movieListener.onMovieUpdate(elapsedTime);
        elapsedTime += FRAME_INTERVAL;
        handler.postDelayed(tick, FRAME_INTERVAL);
    }
}
