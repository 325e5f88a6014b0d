/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves,
 * under the names the app's code calls it by. A small working replacement with the members the app
 * calls: it downloads the URL into the file over HTTP on a worker thread and reports start,
 * progress, completion or error on the main thread.
 */
package k.d;

/** Hears that a download starts or resumes. */
public interface f {
    void a();
}
