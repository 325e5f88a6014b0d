package app.ui.support;

import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemCache {
    public static List<ThumbnailItem> primaryItems = new ArrayList<>(10);
    public static List<ThumbnailItem> secondaryItems = new ArrayList<>(10);

    /**
     * Assigns new lists rather than clearing, so callers holding the old references keep the old
     * contents.
     */
    public static void reset() {
        primaryItems = new ArrayList<>();
        secondaryItems = new ArrayList<>();
    }
}
