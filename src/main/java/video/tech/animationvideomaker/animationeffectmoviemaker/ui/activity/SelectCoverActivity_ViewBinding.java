package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import j.b.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Binds the five header and paging views by id for SelectCoverActivity; onCreate uses viewPager,
 * tabLayout, ib_next and ib_back right after binding.
 */
public class SelectCoverActivity_ViewBinding implements Unbinder {
  public SelectCoverActivity target;

  public SelectCoverActivity_ViewBinding(SelectCoverActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when the view is missing or of
    // another type.
    target.tabLayout = a.b(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = a.b(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_header = a.b(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.ib_next = a.b(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    target.ib_back = a.b(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
  }
}
