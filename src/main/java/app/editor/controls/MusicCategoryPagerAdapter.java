package app.editor.controls;

import java.util.List;

import i.m.d.c0;
import i.m.d.h0;
import i.m.d.m_2;

import app.database.music.MusicCategory;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

/**
 * Pager with one tab per saved music category, used when the list comes from the database.
 */
public class MusicCategoryPagerAdapter extends h0 {

    public final List categories;

    public MusicCategoryPagerAdapter(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, c0 fm, List categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public CharSequence d(int tabNumber) {
        // The position must be within the list, or get throws.
        return ((MusicCategory) this.categories.get(tabNumber)).category;
    }

    @Override
    public int c() {
        return this.categories.size();
    }

    @Override
    public m_2 f(int position) {
        // Passes the categories instead of a music bean; false marks this database-backed mode.
        return SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment.newInstance(position, null, this.categories, false);
    }
}
