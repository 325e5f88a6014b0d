/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * ThumbnailItem, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.d;

import android.graphics.Bitmap;

/**
 * One entry of a filter strip: the filter's name (a), its thumbnail (b) and the filter (c). The
 * filter starts as an empty one, which leaves the image as it is.
 */
public class a {
    public String a;
    public Bitmap b;
    public k.n.a.c.a c = new k.n.a.c.a();
}
