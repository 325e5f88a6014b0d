/*
 * Binds SelectMusicActivity's tabLayout and viewPager to the views with matching ids under a root
 * view, and sets them back to null on unbind. The constructor does the binding. unbind can run
 * only once; a second call throws because the target has already been cleared.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class SelectMusicActivity_ViewBinding implements Unbinder {
    public SelectMusicActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from the view or its view has the wrong
     * type, so both fields are non-null once this constructor returns.
     */
    public SelectMusicActivity_ViewBinding(SelectMusicActivity selectMusicActivity, View view) {
        this.target = selectMusicActivity;
        selectMusicActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        selectMusicActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SelectMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later unbind fails even though the
        // fields are already null.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
