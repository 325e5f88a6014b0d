/*
 * Looks up the saved track for a song link in the music database on a background thread, then
 * toggles or switches playback on the main thread. Tapping the playing row stops it, or plays the
 * saved path again if the player exists but is idle. Tapping another row stops and releases any
 * playing song, plays this one and records this row as adapter.playingPosition.
 */
package app.adapter.listeners;

import android.os.AsyncTask;

import app.database.DatabaseClient;
import app.music.db.MusicDao;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class PlayMusicTask extends AsyncTask<Void, Void, MusicModel> {

    public final String link;
    public final int position;
    public final MusicListAdapter.MyViewHolder holder;
    public final MusicListAdapter adapter;

    public PlayMusicTask(MusicListAdapter adapter, String songLink, int songId, MusicListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.link = songLink;
        // songId is stored as the row position and compared with playingPosition.
        this.position = songId;
        this.holder = holder;
    }

    @Override
    protected MusicModel doInBackground(Void... params) {
        MusicDao dao = DatabaseClient.getInstance(adapter.context).appDatabase.musicDao();
        return ((MusicDaoImpl) dao).getMusicByName(this.link);
    }

    @Override
    protected void onPostExecute(MusicModel music) {
        super.onPostExecute(music);

        // Same row with an existing player: playback is toggled and the method returns early,
        // leaving playingPosition as it is.
        if (adapter.playingPosition == position) {
            // A same-row tap with no player skips this block and reaches the playback at the end.
            if (adapter.mediaPlayer != null) {
                if (adapter.mediaPlayer.isPlaying()) {
                    adapter.mediaPlayer.stop();
                    holder.ib_play.setImageResource(R.drawable.audio_play);
                } else {
                    // music is null if no row matches the link, and this dereference
                    // then throws.
                    adapter.playSong(music.musicPath);
                    holder.ib_play.setImageResource(R.drawable.audio_pause);
                }
                return;
            }
        } else {
            // A different row: any song that is playing is stopped and released, and its row is
            // rebound to show the play icon.
            if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
                adapter.mediaPlayer.stop();
                adapter.mediaPlayer.release();
                holder.ib_play.setImageResource(R.drawable.audio_play);
                adapter.notifyItemChanged(adapter.playingPosition);
            }
        }

        // Tapping row 4 while row 2 plays stops row 2's song first, then plays row 4's saved path
        // and sets playingPosition to 4.
        adapter.playSong(music.musicPath);
        holder.ib_play.setImageResource(R.drawable.audio_pause);
        adapter.playingPosition = position;
    }
}
