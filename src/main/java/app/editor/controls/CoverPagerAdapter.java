/*
 * Pager adapter with two cover pages. getItem builds a new CoverFragment for each position and
 * passes it the page number, the activity's square flag and its picked image list as arguments.
 * getPageTitle returns the page label and also sets the activity's header to the matching title.
 */
package app.editor.controls;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Pager adapter for the start and end cover pages.
 */
public class CoverPagerAdapter extends FragmentPagerAdapter {
    public final SelectCoverActivity activity;

    public CoverPagerAdapter(SelectCoverActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        boolean squareVideo = activity.isSquare;
        ArrayList<String> path = activity.pickedImages;

        String tagNumber = "TagNumber";
        String tagSquare = "TagSquare";
        String tagPath = "TagFirstImagePath";

        Fragment fragment = new SelectCoverActivity.CoverFragment();
        Bundle args = new Bundle();
        // Any code that reads these arguments must use the same three key strings.
        args.putInt(tagNumber, position);
        args.putBoolean(tagSquare, squareVideo);
        args.putStringArrayList(tagPath, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Two pages, matching the two labelled cases in getPageTitle.
        int NUM_COVERS = 2;
        return NUM_COVERS;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Each call overwrites the header, so the header shows the title of the page asked for
        // last. Other positions leave the header as it is and get an empty label.
        switch(i) {
            case 0:
                activity.tv_header.setText(activity.getString(R.string.title_cover));
                return "Start Cover";
            case 1:
                activity.tv_header.setText(activity.getString(R.string.title_cover_end));
                return "End Cover";
            default:
                return "";
        }
    }
}
