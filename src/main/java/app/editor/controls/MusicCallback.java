/*
 * Handles the Retrofit reply for online music. On success it keeps the body on the fragment,
 * starts InsertMusicCategoriesTask to save each song item's category, and shows a
 * MusicPagerAdapter over the response with its tabs linked. loadingHelper is dismissed after a
 * success, an error status or a failure.
 */
package app.editor.controls;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AppsongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.MusicBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class MusicCallback implements Callback<MusicBean> {

    public final SelectMusicActivity.OnlineMusicFragment fragment;

    public MusicCallback(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment) {
        this.fragment = onlineMusicFragment;
    }

    @Override
    public void onResponse(Call<MusicBean> call, Response<MusicBean> response) {
        if (response.isSuccessful()) {
            this.fragment.musicBean = response.body();
            List<AppsongsItem> musicCategoryList = this.fragment.musicBean.getAnimationEffectVideoMakerApp().getAppsongs();
            // The insert runs in the background while the pager is built at once from the response
            // in memory, so the tabs do not wait for the database.
            new InsertMusicCategoriesTask(this.fragment, musicCategoryList).execute(new Void[0]);
            ViewPager viewPager = this.fragment.viewPager;
            viewPager.setAdapter(new MusicPagerAdapter(this.fragment, this.fragment.getChildFragmentManager(), this.fragment.musicBean));
            this.fragment.tabLayout.setViewPager(this.fragment.viewPager);
        }
        this.fragment.loadingHelper.dismiss();
    }

    @Override
    public void onFailure(Call<MusicBean> call, Throwable t) {
        this.fragment.loadingHelper.dismiss();
    }
}
