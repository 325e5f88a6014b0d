/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves,
 * under the names the app's code calls it by. A small working replacement with the members the app
 * calls: it downloads the URL into the file over HTTP on a worker thread and reports start,
 * progress, completion or error on the main thread.
 */
package k.d;

/** The progress of a download: bytes so far ({@code l}) and in all ({@code m}). */
public class h_2 {
    public long l;
    public long m;

    public h_2(long l, long m) {
        this.l = l;
        this.m = m;
    }
}
