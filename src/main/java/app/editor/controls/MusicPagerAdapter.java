package app.editor.controls;

import i.m.d.c0;
import i.m.d.h0;
import i.m.d.m_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AppsongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.MusicBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

/**
 * Pager with one tab per category in the online response.
 */
public class MusicPagerAdapter extends h0 {

    public final MusicBean music;

    public MusicPagerAdapter(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, c0 fm, MusicBean music) {
        super(fm);
        this.music = music;
    }

    @Override
    public CharSequence d(int tabNumber) {
        // The title is the category of the song group at this position.
        return ((AppsongsItem) this.music.getAnimationEffectVideoMakerApp().getAppsongs().get(tabNumber)).getCategory();
    }

    @Override
    public int c() {
        return this.music.getAnimationEffectVideoMakerApp().getAppsongs().size();
    }

    @Override
    public m_2 f(int position) {
        // Passes the bean and no categories; true marks online mode.
        return SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment.newInstance(position, this.music, null, true);
    }
}
