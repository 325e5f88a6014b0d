/*
 * Supplies the two top-level music pages: position 0 is a new OnlineMusicFragment titled Online,
 * and position 1 is a new OfflineMusicFragment titled Storage. Each page gets an empty argument
 * Bundle.
 */
package app.editor.controls;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class SelectMusicPagerAdapter extends FragmentPagerAdapter {

    public final SelectMusicActivity activity;

    public SelectMusicPagerAdapter(SelectMusicActivity context, FragmentManager fm) {
        super(fm);
        this.activity = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Online";
            case 1:
                return "Storage";
        }
        // Positions other than 0 and 1 get an empty title; with a count of 2 the pager does not
        // ask for them.
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new SelectMusicActivity.OnlineMusicFragment();
                // A fresh fragment is built on each call, but FragmentPagerAdapter calls getItem
                // only when it has no fragment for that position yet.
                fragment.setArguments(new Bundle());
                return fragment;
            case 1:
            // Any position other than 0 falls through to the storage page.
            default:
                fragment = new SelectMusicActivity.OfflineMusicFragment();
                fragment.setArguments(new Bundle());
                return fragment;
        }
    }
}
