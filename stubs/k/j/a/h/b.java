/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves:
 * its CropCallback, under the short name that the app's code calls. A small working replacement
 * with the members the app calls only.
 */
package k.j.a.h;

import android.graphics.Bitmap;

public interface b {
    void onSuccess(Bitmap cropped);

    void a(Throwable e);
}
