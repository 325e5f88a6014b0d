/*
 * Reads every saved music category with a raw Room query and stores the list in slot 0 of the
 * caller's results array. When categories exist, each one's songs are filled in by a name lookup
 * in MusicDao, and the first category's songs become the value doInBackground returns; otherwise
 * it returns null. onPostExecute reads results[0] instead of that return value and builds a
 * MusicCategoryPagerAdapter linked to the fragment's tabs.
 */
package app.editor.controls;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseClient;
import app.music.db.MusicCategory;
import app.music.db.MusicCategoryDaoImpl;
import app.music.db.MusicDao;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

/**
 * Loads saved music categories, each with its saved songs, off the main thread, then builds the
 * category tabs.
 */
public class LoadMusicCategoriesTask extends AsyncTask {

    public final SelectMusicActivity.OnlineMusicFragment fragment;

    /**
     * This is a one-element holder shared with the caller. Slot 0 is written in doInBackground and
     * read in onPostExecute, which AsyncTask runs afterwards.
     */
    public final List[] results;

    public LoadMusicCategoriesTask(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, List[] results) {
        this.fragment = onlineMusicFragment;
        this.results = results;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        MusicCategoryDaoImpl categoryDao = (MusicCategoryDaoImpl) DatabaseClient.getInstance(this.fragment.getContext()).appDatabase.musicCategoryDao();
        List<MusicModel> list = null;
        // Read every stored music category
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MusicCategoryModel", 0);
        categoryDao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(categoryDao.__db, query, false, null);
        ArrayList<MusicCategory> categories;
        try {
            // If a column is missing, this throws before any row is read, and the finally block
            // still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            // The list is sized to the row count; an empty table gives an empty list, not null.
            categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MusicCategory musicCategory = new MusicCategory();
                musicCategory.categoryId = cursor.getInt(idIndex);
                musicCategory.categoryName = cursor.getString(categoryIndex);
                categories.add(musicCategory);
            }
        } finally {
            cursor.close();
            // Releasing returns the query object to Room, so it must not be used after this point.
            query.release();
        }
        this.results[0] = categories;
        // This check keeps get(0) below from failing on an empty list.
        if (this.results[0].size() > 0) {
            MusicDao musicDao = DatabaseClient.getInstance(this.fragment.getContext()).appDatabase.musicDao();
            // Each category gets its saved songs, which its offline list page shows.
            for (Object category : this.results[0]) {
                ((MusicCategory) category).songs = ((MusicDaoImpl) musicDao).getMusicsByCategory(((MusicCategory) category).categoryName);
            }
            // For example, with categories A and B saved in that order, A's songs are returned.
            list = ((MusicCategory) this.results[0].get(0)).songs;
        }
        return list;
    }

    @Override
    public void onPostExecute(Object objects) {
        super.onPostExecute(objects);
        ViewPager viewPager = this.fragment.viewPager;
        // An empty list here gives a pager with no pages.
        List list = this.results[0];
        SelectMusicActivity.OnlineMusicFragment onlineMusicFragment = this.fragment;
        viewPager.setAdapter(new MusicCategoryPagerAdapter(onlineMusicFragment, onlineMusicFragment.getChildFragmentManager(), list));
        // The tab strip is attached only after the adapter is set, so it can read the page titles.
        this.fragment.tabLayout.setViewPager(this.fragment.viewPager);
    }
}
