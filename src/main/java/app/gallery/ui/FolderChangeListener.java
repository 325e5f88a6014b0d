/*
 * Marker type with no methods; the folder click listener casts any implementor to the offline
 * music fragment.
 */
package app.gallery.ui;

public interface FolderChangeListener {

}
