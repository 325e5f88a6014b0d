/*
 * Records a downloaded song in the music database on a background thread, tagged with the
 * adapter's current category. Afterwards, on the main thread, it asks the adapter to reload the
 * saved songs and rebind only the row at position, not the whole list.
 */
package app.adapter.listeners;

import android.os.AsyncTask;

import app.database.DatabaseClient;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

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
        MusicModel music = new MusicModel();
        music.musicPath = this.name;
        music.musicName = this.url;
        music.category = adapter.category;
        MusicDaoImpl dao = (MusicDaoImpl) DatabaseClient.getInstance(adapter.context).appDatabase.musicDao();
        // The insert runs in its own transaction; endTransaction in the finally block commits only
        // if setTransactionSuccessful was reached, so a failed insert is rolled back.
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfMusicModel.insert(music);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        adapter.loadSavedMusic(this.position, false);
    }
}
