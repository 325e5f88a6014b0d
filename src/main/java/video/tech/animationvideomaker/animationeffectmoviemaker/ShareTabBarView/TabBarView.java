package video.tech.animationvideomaker.animationeffectmoviemaker.ShareTabBarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The share screen's row of targets: a leading main image, then one image per tab. A tap on a
 * tab selects it and reports its id to the listener.
 */
public class TabBarView extends LinearLayout {

    public interface OnTabBarClickListener {
        void onTabClick(int id);
    }

    public ImageView mainImage;
    public OnTabBarClickListener listener;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mainImage = new ImageView(getContext());
        addView(mainImage, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setMainBitmap(int drawableRes) {
        mainImage.setImageResource(drawableRes);
    }

    /**
     * Adds a tab showing drawableRes; the caller passes 0 for the last two values, which the bar
     * does not use.
     */
    public void addTab(int id, int drawableRes, int unusedA, int unusedB) {
        ImageView tab = new ImageView(getContext());
        tab.setTag(id);
        tab.setImageResource(drawableRes);
        tab.setOnClickListener(v -> {
            selectTab(id);
            listener.onTabClick(id);
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void selectTab(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(Integer.valueOf(id).equals(child.getTag()));
        }
    }

    public void setOnTabBarClickListener(OnTabBarClickListener listener) {
        this.listener = listener;
    }
}
