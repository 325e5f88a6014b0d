/*
 * Fills the five @BindView fields of ShareVideoActivity from a view tree and clears them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which throws when a view is
 * missing or has the wrong type. unbind nulls the same fields, using target to record whether
 * bindings are still held.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ShareTabBarView.TabBarView;

public class ShareVideoActivity_ViewBinding implements Unbinder {
    public ShareVideoActivity target;

    public ShareVideoActivity_ViewBinding(ShareVideoActivity target, View source) {
        this.target = target;

        target.ib_home = Utils.findRequiredViewAsType(source, R.id.ib_home, "field 'ib_home'", ImageButton.class);
        target.ib_delete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.tabBarView = Utils.findRequiredViewAsType(source, R.id.tabBarView, "field 'tabBarView'", TabBarView.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShareVideoActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_home = null;
        target.ib_delete = null;
        target.ib_back = null;
        target.tabBarView = null;
        target.adContainerView = null;
    }
}
