/*
 * Wraps a view for the two animator listeners; isVisible is true only for VISIBLE, so INVISIBLE
 * and GONE both count as hidden.
 */
package app.ui.support;

import android.view.View;

public class ViewVisibility {
    public View view;

    public ViewVisibility(View view) {
        this.view = view;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

}
