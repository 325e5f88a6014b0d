package app.adapter.listeners;

import android.os.AsyncTask;

import app.database.DatabaseClient;
import app.database.dao.MusicCategories;
import app.database.dao.MusicCategoryDaoImpl;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Stores a downloaded song's local path and link under the adapter's category, then reloads the
 * saved list.
 */
public class SaveMusicTask extends AsyncTask<Void, Void, Void> {

    public final int position;
    public final String name;
    public final String url;
    public final MusicListAdapter adapter;

    public SaveMusicTask(MusicListAdapter adapter, String songName, String songLink, int position) {
        this.adapter = adapter;
        this.name = songName;
        this.url = songLink;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... params) {
        MusicCategories musicCategories = new MusicCategories();
        musicCategories.songPath = this.name;
        musicCategories.songLink = this.url;
        musicCategories.category = adapter.category;
        MusicCategoryDaoImpl dao = (MusicCategoryDaoImpl) DatabaseClient.getInstance(adapter.context).appDatabase.musicDao();
        // The insert runs inside a transaction: begin, mark successful, and always end in finally.
        dao.db.b();
        dao.db.c();
        try {
            dao.insertionAdapter.e(musicCategories);
            // Without this call, the end call in finally would roll the insert back.
            dao.db.l();
        } finally {
            dao.db.g();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // false means only this row is rebound instead of the whole list.
        adapter.loadSavedMusic(this.position, false);
    }
}
