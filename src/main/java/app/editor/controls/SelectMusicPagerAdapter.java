package app.editor.controls;

import android.os.Bundle;

import i.m.d.c0;
import i.m.d.h0;
import i.m.d.m_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

/**
 * Two-page adapter for the music picker: online songs first, then songs from storage.
 */
public class SelectMusicPagerAdapter extends h0 {

    public final SelectMusicActivity activity;

    public SelectMusicPagerAdapter(SelectMusicActivity context, c0 fm) {
        super(fm);
        this.activity = context;
    }

    @Override
    public int c() {
        // Must match the cases handled in the title and page methods below.
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        switch (position) {
            case 0:
                return "Online";
            case 1:
                return "Storage";
        }
        // Positions beyond the two pages get an empty title.
        return "";
    }

    @Override
    public m_2 f(int position) {
        m_2 fragment;
        switch (position) {
            case 0:
                fragment = new SelectMusicActivity.OnlineMusicFragment();
                // Each page gets an empty arguments bundle.
                fragment.t0(new Bundle());
                return fragment;
            case 1:
            // Any position other than 0 yields the storage page.
            default:
                fragment = new SelectMusicActivity.OfflineMusicFragment();
                fragment.t0(new Bundle());
                return fragment;
        }
    }
}
