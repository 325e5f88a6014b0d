/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves. A
 * small working replacement with the members the app calls: it downloads the URL into the file
 * over HTTP on a worker thread and reports start, progress, completion or error on the main thread.
 */
package com.downloader.request;

public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
