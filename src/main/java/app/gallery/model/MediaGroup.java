package app.gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The media of one folder (bucket), in the order the query returned them.
 */
public class MediaGroup<T extends MediaItem> {

    public String name;
    public List<T> images = new ArrayList<>();
}
