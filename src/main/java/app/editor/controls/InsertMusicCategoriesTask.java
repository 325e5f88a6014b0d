/*
 * Runs in the background and stores one MusicCategory row for each downloaded song item, named
 * after that item's category. Items that share a category each cause an insert, so whether repeats
 * are kept depends on the DAO's conflict handling. Nothing is returned, and onPostExecute only
 * calls the superclass.
 */
package app.editor.controls;

import android.os.AsyncTask;

import java.util.List;

import app.database.DatabaseClient;
import app.music.db.MusicCategory;
import app.music.db.MusicCategoryDaoImpl;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AppsongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class InsertMusicCategoriesTask extends AsyncTask {

    public final SelectMusicActivity.OnlineMusicFragment fragment;

    public final List songs;

    public InsertMusicCategoriesTask(SelectMusicActivity.OnlineMusicFragment onlineMusicFragment, List list) {
        this.fragment = onlineMusicFragment;
        this.songs = list;
    }

    @Override
    public Object doInBackground(Object[] voids) {
        // If an insert throws, that row is rolled back and the exception leaves the loop, while
        // rows committed earlier stay saved.
        for (int i = 0; i < this.songs.size(); i++) {
            MusicCategory musicCategory = new MusicCategory();
            // Only the name is set, and categoryId is left as constructed.
            musicCategory.categoryName = ((AppsongsItem) this.songs.get(i)).getCategory();
            // The DAO is looked up again on each pass. Its __db and insertion adapter are used
            // directly instead of a DAO method.
            MusicCategoryDaoImpl categoryDao = (MusicCategoryDaoImpl) DatabaseClient.getInstance(this.fragment.getContext()).appDatabase.musicCategoryDao();
            // Insert the category inside its own transaction
            categoryDao.__db.assertNotSuspendingTransaction();
            categoryDao.__db.beginTransaction();
            try {
                categoryDao.__insertionAdapterOfMusicCategory.insert(musicCategory);
                categoryDao.__db.setTransactionSuccessful();
            } finally {
                // The transaction is always ended; without setTransactionSuccessful the insert is
                // rolled back.
                categoryDao.__db.endTransaction();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object objects) {
        super.onPostExecute(objects);
    }
}
