/*
 * Callback through which grouped media folders are delivered once a query finishes.
 */
package app.gallery.loader;

import java.util.List;

import app.gallery.model.MediaGroup;
import app.gallery.model.MediaItem;

public interface ItemsListener<T extends MediaItem> {
    void onItemsLoaded(List<MediaGroup<T>> groups);
}
