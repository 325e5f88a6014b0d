/*
 * Loads the saved songs for one category from the music database on a background thread, then on
 * the main thread stores the list both in results[0] and in adapter.savedMusicList. A refresh
 * rebinds the whole list; otherwise only the row at position is rebound.
 */
package app.adapter.listeners;

import android.os.AsyncTask;

import java.util.List;

import app.database.DatabaseClient;
import app.music.db.MusicDao;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class LoadLinksTask extends AsyncTask<Void, Void, List<MusicModel>> {

    public final boolean refresh;
    public final String key;
    public final int position;
    /**
     * Acts as an out-parameter: only slot 0 is written, so the caller's array needs at least one
     * element.
     */
    public final List[] results;
    public final MusicListAdapter adapter;

    public LoadLinksTask(MusicListAdapter adapter, String category, List[] results, boolean refresh, int position) {
        this.adapter = adapter;
        this.key = category;
        this.results = results;
        this.refresh = refresh;
        this.position = position;
    }

    @Override
    protected List<MusicModel> doInBackground(Void... params) {
        MusicDao dao = DatabaseClient.getInstance(adapter.context).appDatabase.musicDao();
        return ((MusicDaoImpl) dao).getMusicsByCategory(this.key);
    }

    @Override
    protected void onPostExecute(List<MusicModel> links) {
        super.onPostExecute(links);
        this.results[0] = links;
        adapter.savedMusicList = links;
        if (refresh) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }
}
