/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described below). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's GLMovieRecorder, under the name the app's code calls it by.
 *
 * Output file of this stand-in (not an MP4, whatever its name), big-endian:
 *   "PHMV", int version (1), int width, int height, int frame rate, int milliseconds per photo,
 *   int photo count; then per photo: int length, a JPEG of the photo scaled to fit width x height
 *   on black; then int length and the bytes of the music file (length 0 without music).
 */
package k.i.a.m;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.HandlerThread;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import k.i.a.o.j_2;

public class c {

    /** Told of the progress and the end of a recording, on the recorder's thread. */
    public interface b {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }

    /** The renderer whose movie is recorded. */
    public k.i.a.n.b b;
    /** Whether the output is configured. */
    public boolean c;
    /** The thread the recording runs on; it ends with the recording. */
    public final HandlerThread d = new HandlerThread("GLMovieRecorder");
    /** The music file, or null. */
    public String e;
    /** Width, height, bit rate, frame rate and key-frame interval of the output. */
    public int h;
    public int i;
    /**
     * Bit rate (j) and key-frame interval (l) are kept but never used here; the real recorder
     * hands them to its MediaCodec encoder.
     */
    public int j;
    public int k_3;
    public int l;
    /** The output file. */
    public String s;

    public c(Context context) {
        d.start();
    }

    /** Writes the file from the movie's segments, one photo each, telling the listener per photo. */
    void record(b listener) {
        List<j_2> segments = this.b.l.b;
        int count = segments.size();
        int total = count * k.i.a.a.PHOTO_DURATION;
        boolean success;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(s))) {
            out.writeBytes("PHMV");
            for (int value : new int[]{1, h, i, k_3, k.i.a.a.PHOTO_DURATION, count}) {
                out.writeInt(value);
            }
            // One JPEG per photo whatever the frame rate, where the real recorder encodes
            // frame-rate frames per second of movie.
            for (int n = 0; n < count; n++) {
                byte[] frame = frame(segments.get(n).photo.getUri());
                out.writeInt(frame.length);
                out.write(frame);
                listener.onRecordProgress((n + 1) * k.i.a.a.PHOTO_DURATION, total);
            }
            File music = new File(e != null ? e : "");
            out.writeInt(music.isFile() ? (int) music.length() : 0);
            if (music.isFile()) {
                Files.copy(music.toPath(), out);
            }
            success = true;
        } catch (IOException ex) {
            Log.w("GLMovieRecorder", "record failed: " + s, ex);
            success = false;
        }
        listener.onRecordFinish(success);
        d.quitSafely();
    }

    /** The photo as a JPEG, scaled to fit the output size on black (an unreadable photo gives a black frame). */
    private byte[] frame(String path) {
        Bitmap photo = BitmapFactory.decodeFile(path);
        int w = h > 0 ? h : photo != null ? photo.getWidth() : 1;
        int ht = i > 0 ? i : photo != null ? photo.getHeight() : 1;
        Bitmap frame = Bitmap.createBitmap(w, ht, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        if (photo != null) {
            float scale = Math.min(w / (float) photo.getWidth(), ht / (float) photo.getHeight());
            int sw = Math.round(photo.getWidth() * scale);
            int sh = Math.round(photo.getHeight() * scale);
            canvas.drawBitmap(photo, null, new Rect((w - sw) / 2, (ht - sh) / 2, (w + sw) / 2, (ht + sh) / 2), null);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }
}
