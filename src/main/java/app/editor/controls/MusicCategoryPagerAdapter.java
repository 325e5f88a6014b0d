/*
 * Pages over saved MusicCategory objects, one page per category titled with its name. Each page is
 * an OnlineMusicListFragment built from its position and the whole category list, with a null bean
 * and the flag false.
 */
package app.editor.controls;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.music.db.MusicCategory;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class MusicCategoryPagerAdapter extends FragmentPagerAdapter {

    public final List categories;

    public MusicCategoryPagerAdapter(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, FragmentManager fm, List categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public CharSequence getPageTitle(int tabNumber) {
        // Titles and count come from the same list, so a valid tab index always has a category.
        return ((MusicCategory) this.categories.get(tabNumber)).categoryName;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment.newInstance(position, null, this.categories, false);
    }
}
