/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker 0.0.15), which no
 * registry here serves: its ColorPickerClickListener, under the short name that the app's code
 * calls. Part of a small working replacement with the members the app calls only.
 */
package k.f.a.k;

import android.content.DialogInterface;

public interface a {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
