/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves. A
 * small working replacement with the members the app calls: it downloads the URL into the file
 * over HTTP on a worker thread and reports start, progress, completion or error on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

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

public class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    /** A download here is never paused, so the listener is not kept. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** A download here is never cancelled, so the listener is not kept. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download; the listener hears of its end on the main thread. */
    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        if (startListener != null) {
            main.post(startListener::onStartOrResume);
        }
        EXECUTOR.execute(() -> {
            try {
                download();
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                file.delete();
                main.post(() -> listener.onError(new Error()));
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
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        Progress progress = new Progress(done, total);
                        main.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
