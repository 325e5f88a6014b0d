/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker 0.0.15), which no
 * registry here serves: its OnColorChangedListener, under the short name that the app's code calls.
 * Part of a small working replacement with the members the app calls only.
 */
package k.f.a;

public interface f {
    void a(int selectedColor);
}
