/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves. A
 * small working replacement with the members the app calls: it downloads the URL into the file
 * over HTTP on a worker thread and reports start, progress, completion or error on the main thread.
 */
package com.downloader;

public class Error {
}
