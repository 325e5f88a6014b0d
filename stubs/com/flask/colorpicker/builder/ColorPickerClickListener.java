/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker 0.0.15), which no
 * registry here serves. A small working replacement with the members the app calls: a strip of
 * hue swatches and a lightness slider in a dialog; the touched swatch at the slider's lightness
 * is the chosen colour, handed to the listeners.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
