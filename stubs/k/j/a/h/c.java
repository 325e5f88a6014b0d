/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves:
 * its LoadCallback, under the short name that the app's code calls. A small working replacement
 * with the members the app calls only.
 */
package k.j.a.h;

public interface c {
    void onSuccess();

    void a(Throwable e);
}
