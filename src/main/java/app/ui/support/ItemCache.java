/*
 * Two static lists shared across the app. reset assigns new empty lists rather than clearing the
 * old ones, so references taken earlier still see their old contents.
 */
package app.ui.support;

import java.util.ArrayList;
import java.util.List;

public final class ItemCache {
    public static List<k.n.a.d.a> primaryItems = new ArrayList<>(10);
    public static List<k.n.a.d.a> secondaryItems = new ArrayList<>(10);

    public static void reset() {
        primaryItems = new ArrayList<>();
        secondaryItems = new ArrayList<>();
    }
}
