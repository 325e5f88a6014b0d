/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves,
 * under the names the app's code calls it by. A small working replacement with the members the app
 * calls: it downloads the URL into the file over HTTP on a worker thread and reports start,
 * progress, completion or error on the main thread.
 */
package k.d.o;

import android.os.Handler;
import android.os.Looper;

import k.d.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** A download request with its start ({@code n}), pause, cancel and progress ({@code l}) listeners. */
public class a {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    public k.d.f n;
    /** A download here is never paused, so this listener is never called. */
    public k.d.d o;
    /** A download here is never cancelled, so this listener is never called. */
    public k.d.b p;
    public k.d.e l;

    public a(e builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
    }

    /** Starts the download and returns its id; the listener hears of its end on the main thread. */
    public int d(k.d.c listener) {
        int id = IDS.incrementAndGet();
        k.d.f startListener = n;
        if (startListener != null) {
            main.post(startListener::a);
        }
        EXECUTOR.execute(() -> {
            try {
                download();
                main.post(listener::a);
            } catch (IOException ex) {
                file.delete();
                main.post(() -> listener.b(new k.d.a()));
            }
        });
        return id;
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            k.d.e progressListener = l;
            // The file is always written from its first byte; unlike PRDownloader, a partial
            // download is never resumed.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (progressListener != null) {
                        h_2 progress = new h_2(done, total);
                        main.post(() -> progressListener.a(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
