/*
 * Marker type with no methods; click handling casts any implementor to a fragment.
 */
package app.gallery.ui;

public interface ImageActionListener {

}
