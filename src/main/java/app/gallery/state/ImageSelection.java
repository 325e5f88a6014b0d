/*
 * Static lists of selected entries and of entries currently displayed, shared across screens.
 */
package app.gallery.state;

import java.util.ArrayList;

public class ImageSelection {
    public final static ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public final static ArrayList<ImageItem> displayedImages = new ArrayList<>();
}
