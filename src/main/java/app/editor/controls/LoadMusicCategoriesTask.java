package app.editor.controls;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.viewpager.widget.ViewPager;

import i.t.i_2;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseClient;
import app.database.music.MusicCategory;
import app.database.music.MusicCategoryDaoImpl;
import app.database.music.MusicDao;
import app.database.music.MusicDaoImpl;
import app.database.music.MusicItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

/**
 * Loads saved music categories and the songs of the first category off the main thread, then
 * builds the category tabs.
 */
public class LoadMusicCategoriesTask extends AsyncTask {

    public final SelectMusicActivity.OnlineMusicFragment fragment;

    /**
     * Shared one-slot array; the background step fills slot 0 with the categories that the
     * post-execute step reads.
     */
    public final List[] results;

    public LoadMusicCategoriesTask(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, List[] results2) {
        this.fragment = onlineMusicFragment;
        this.results = results2;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        MusicCategoryDaoImpl categoryDao = (MusicCategoryDaoImpl) DatabaseClient.getInstance(this.fragment.k()).appDatabase.musicCategoryDao();
        List<MusicItem> list = null;
        // Read every stored music category
        i_2 query = i_2.m("SELECT * FROM MusicCategoryModel", 0);
        // Runs the database's pre-query step before the cursor is opened.
        categoryDao.database.b();
        Cursor cursor = i.t.m.b.c(categoryDao.database, query, false, null);
        ArrayList<MusicCategory> categories;
        try {
            int idIndex = h.a.b.a.a.I(cursor, "id");
            int categoryIndex = h.a.b.a.a.I(cursor, "category");
            categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MusicCategory musicCategory = new MusicCategory();
                musicCategory.id = cursor.getInt(idIndex);
                musicCategory.category = cursor.getString(categoryIndex);
                categories.add(musicCategory);
            }
        } finally {
            // The cursor and query are released even if reading a row throws.
            cursor.close();
            query.t();
        }
        this.results[0] = categories;
        // With no saved categories the song lookup is skipped and null is returned.
        if (this.results[0].size() > 0) {
            MusicDao musicDao = DatabaseClient.getInstance(this.fragment.k()).appDatabase.musicDao();
            String firstCategory = ((MusicCategory) this.results[0].get(0)).category;
            // Only the first category's songs are fetched, and onPostExecute does not use them.
            list = ((MusicDaoImpl) musicDao).getMusicByCategory(firstCategory);
        }
        return list;
    }

    @Override
    public void onPostExecute(Object objects) {
        super.onPostExecute((List) objects);
        ViewPager viewPager = this.fragment.viewPager;
        List list = this.results[0];
        SelectMusicActivity.OnlineMusicFragment onlineMusicFragment = this.fragment;
        // Runs on the main thread, so the pager and tab views are touched only here.
        viewPager.setAdapter(new MusicCategoryPagerAdapter(onlineMusicFragment, onlineMusicFragment.j(), list));
        this.fragment.tabLayout.setViewPager(this.fragment.viewPager);
    }
}
