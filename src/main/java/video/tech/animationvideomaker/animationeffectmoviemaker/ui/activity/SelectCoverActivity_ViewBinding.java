/*
 * Fills SelectCoverActivity's five bound view fields from the given root view and clears them on
 * unbind. Each findRequiredViewAsType call looks up one id and requires the view to have the
 * expected class. unbind takes the target, sets the stored reference to null, and then clears each
 * field.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class SelectCoverActivity_ViewBinding implements Unbinder {
  public SelectCoverActivity target;

  public SelectCoverActivity_ViewBinding(SelectCoverActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.ib_next = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SelectCoverActivity target = this.target;
    // A second unbind finds the target already null from the first call and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_header = null;
    target.ib_next = null;
    target.ib_back = null;
  }
}
