/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7): its
 * Filter, under the short name that the app's code calls. No registry here serves the
 * library, and its pixel work is native; this is a small working replacement in plain Java with
 * the members the app calls only.
 */
package k.n.a.c;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A named chain of sub filters (a), run in the order they were added; b is the name.
 */
public class a {
    public final List<b> a = new ArrayList<>();
    public String b;

    public a() {
    }

    public a(String name) {
        this.b = name;
    }

    /**
     * Each sub filter gets the previous one's output. With no sub filters the input comes back
     * unchanged.
     */
    public Bitmap a(Bitmap inputImage) {
        Bitmap outputImage = inputImage;
        for (b subFilter : this.a) {
            outputImage = subFilter.a(outputImage);
        }
        return outputImage;
    }
}
