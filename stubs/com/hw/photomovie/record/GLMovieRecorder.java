/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described below). Transitions and filters are taken, not drawn.
 *
 * Output file of this stand-in (not an MP4, whatever its name), big-endian:
 *   "PHMV", int version (1), int width, int height, int frame rate, int milliseconds per photo,
 *   int photo count; then per photo: int length, a JPEG of the photo scaled to fit width x height
 *   on black; then int length and the bytes of the music file (length 0 without music).
 */
package com.hw.photomovie.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class GLMovieRecorder {

    public interface OnRecordListener {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GLSurfaceMovieRenderer movieRenderer;
    private boolean configured;
    private String musicPath;
    private int width;
    private int height;
    private int frameRate;
    private String outputPath;

    public GLMovieRecorder(Context context) {
    }

    public void setMusic(String audioPath) {
        musicPath = audioPath;
    }

    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.outputPath = outputPath;
        configured = true;
    }

    public void setDataSource(GLSurfaceMovieRenderer movieRenderer) {
        this.movieRenderer = movieRenderer;
    }

    /** Writes the file on a worker thread; progress (per photo) and the end come on the main thread. */
    public void startRecord(OnRecordListener listener) {
        if (!configured) {
            throw new RuntimeException("please configOutput first.");
        }
        if (movieRenderer == null) {
            throw new RuntimeException("please setDataSource first.");
        }
        PhotoSource source = movieRenderer.getPhotoMovie().getPhotoSource();
        new Thread(() -> {
            boolean success = record(source, listener);
            mainHandler.post(() -> listener.onRecordFinish(success));
        }, "GLMovieRecorder").start();
    }

    private boolean record(PhotoSource source, OnRecordListener listener) {
        int count = source.getSourceSize();
        int total = count * PhotoMovie.PHOTO_DURATION;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(outputPath))) {
            out.writeBytes("PHMV");
            for (int value : new int[]{1, width, height, frameRate, PhotoMovie.PHOTO_DURATION, count}) {
                out.writeInt(value);
            }
            for (int i = 0; i < count; i++) {
                byte[] frame = frame(source.get(i).getUri());
                out.writeInt(frame.length);
                out.write(frame);
                int recorded = (i + 1) * PhotoMovie.PHOTO_DURATION;
                mainHandler.post(() -> listener.onRecordProgress(recorded, total));
            }
            File music = new File(musicPath != null ? musicPath : "");
            out.writeInt(music.isFile() ? (int) music.length() : 0);
            if (music.isFile()) {
                Files.copy(music.toPath(), out);
            }
            return true;
        } catch (IOException e) {
            Log.w("GLMovieRecorder", "record failed: " + outputPath, e);
            return false;
        }
    }

    /** The photo as a JPEG, scaled to fit the output size on black (an unreadable photo gives a black frame). */
    private byte[] frame(String path) {
        Bitmap photo = BitmapFactory.decodeFile(path);
        int w = width > 0 ? width : photo != null ? photo.getWidth() : 1;
        int h = height > 0 ? height : photo != null ? photo.getHeight() : 1;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        if (photo != null) {
            float scale = Math.min(w / (float) photo.getWidth(), h / (float) photo.getHeight());
            int sw = Math.round(photo.getWidth() * scale);
            int sh = Math.round(photo.getHeight() * scale);
            canvas.drawBitmap(photo, null, new Rect((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2), null);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }
}
