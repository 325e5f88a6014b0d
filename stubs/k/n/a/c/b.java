/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * SubFilter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c;

import android.graphics.Bitmap;

/**
 * One step of a filter. It changes the pixels of a mutable bitmap in place and returns it; an
 * immutable bitmap is copied first.
 */
public interface b {
    Bitmap a(Bitmap inputImage);
}
