package app.gallery.loader;

import android.content.Context;
import android.database.Cursor;

import java.lang.ref.WeakReference;

/**
 * Holds what a loader callback needs to report results; the context is held weakly so this object
 * never keeps an activity alive.
 */
public class MediaLoaderCallbacks implements i.q.a.a.a_2<Cursor> {

    public WeakReference<Context> contextRef;
    public ItemsListener listener;
    public i.q.b.b cursorLoader;
    public int loaderId = 0;

    public MediaLoaderCallbacks(Context context, ItemsListener listener, int id) {
        contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.loaderId = id;
    }

}
