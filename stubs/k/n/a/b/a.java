/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * Point, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.b;

/**
 * A knot of a tone curve: input level x maps to output level y, both 0..255.
 */
public class a {
    public float x;
    public float y;

    public a(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
