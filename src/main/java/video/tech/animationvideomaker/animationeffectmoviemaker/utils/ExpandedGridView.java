package video.tech.animationvideomaker.animationeffectmoviemaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, measures to the full height of all its rows, so it can sit
 * inside a scrolling layout without scrolling on its own.
 */
public class ExpandedGridView extends GridView {
    public boolean expanded = false;

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The new mode only takes effect on the next measure, so a layout is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height a measure spec can carry lets the grid lay out every row.
            int fullHeightSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, fullHeightSpec);
            // The full height is written into the layout params so the parent lays the grid out at
            // that height on later passes.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            // Not expanded: a plain GridView that scrolls within the height it is given.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
