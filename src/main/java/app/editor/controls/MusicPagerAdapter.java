/*
 * Pages over the song items of a downloaded MusicBean, one page per item titled with that item's
 * category. Each page is an OnlineMusicListFragment given its position and the whole bean, with a
 * null category list and the flag true.
 */
package app.editor.controls;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AppsongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.MusicBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class MusicPagerAdapter extends FragmentPagerAdapter {

    public final MusicBean music;

    public MusicPagerAdapter(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, FragmentManager fm, MusicBean music) {
        super(fm);
        this.music = music;
    }

    @Override
    public CharSequence getPageTitle(int tabNumber) {
        // The list is read again from the bean on every call, so titles and the count below always
        // come from the same list.
        return ((AppsongsItem) this.music.getAnimationEffectVideoMakerApp().getAppsongs().get(tabNumber)).getCategory();
    }

    @Override
    public int getCount() {
        return this.music.getAnimationEffectVideoMakerApp().getAppsongs().size();
    }

    @Override
    public Fragment getItem(int position) {
        return SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment.newInstance(position, this.music, null, true);
    }
}
