/*
 * Holds three string fields named title, subtitle and tag.
 */
package app.ui.support;

import java.util.ArrayList;

public class LabelSet {
    public String title = "", subtitle = "", tag = "";

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
