/*
 * Looks up a stored track by the adapter's path on a background thread through the music DAO, then
 * on the main thread hands that track's musicPath to the adapter listener's openTrimmer. The
 * lookup result must not be null, because onPostExecute reads musicPath from it.
 */
package app.adapter.listeners;

import android.os.AsyncTask;

import app.database.DatabaseClient;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class LoadTrackTask extends AsyncTask<Void, Void, MusicModel> {

    public final String path;
    public final MusicListAdapter adapter;

    public LoadTrackTask(MusicListAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public MusicModel doInBackground(Void... params) {
        return ((MusicDaoImpl) DatabaseClient.getInstance(adapter.context).appDatabase.musicDao())
                .getMusicByName(path);
    }

    @Override
    public void onPostExecute(MusicModel musicModel) {
        super.onPostExecute(musicModel);
        adapter.listener.openTrimmer(musicModel.musicPath);


    }
}
