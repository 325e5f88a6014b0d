/*
 * Handles taps on one music-list row's play button. The tap stops, restarts or switches the
 * preview in the adapter's shared MediaPlayer, and the row's icon is set to match the new state.
 */
package app.adapter.listeners;

import android.media.MediaPlayer;
import android.view.View;

import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Toggles preview playback for one row of the music list. The adapter's playingPosition and
 * mediaPlayer are shared by every row, so each tap must leave them consistent for the next one.
 */
public class MusicPlayClickListener implements View.OnClickListener {
    public final int position;
    public final MusicListAdapter adapter;
    public final MusicListAdapter.MyViewHolder holder;

    public MusicPlayClickListener(MusicListAdapter adapter, int position, MusicListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // A second tap on the row last tapped toggles playback. A playing player is stopped and
        // shows the play icon. With no player, or a stopped one, playSong starts the track again.
        if (adapter.playingPosition == position) {
            MediaPlayer mediaPlayer = adapter.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    adapter.mediaPlayer.stop();
                    holder.ib_play.setImageResource(R.drawable.audio_play);
                } else {
                    adapter.playSong(((MusicModel) adapter.musicList.get(position)).musicPath);
                    holder.ib_play.setImageResource(R.drawable.audio_pause);
                }
            } else {
                adapter.playSong(((MusicModel) adapter.musicList.get(position)).musicPath);
                holder.ib_play.setImageResource(R.drawable.audio_pause);
            }

        } else {
            // A tap on a different row first stops and releases a player that is still sounding.
            // The previous row is then redrawn through notifyItemChanged so its own icon can
            // reset.
            if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
                adapter.mediaPlayer.stop();
                adapter.mediaPlayer.release();
                holder.ib_play.setImageResource(R.drawable.audio_play);
                adapter.notifyItemChanged(adapter.playingPosition);
            }
            adapter.playSong(((MusicModel) adapter.musicList.get(position)).musicPath);
            holder.ib_play.setImageResource(R.drawable.audio_pause);
        }
        // This runs after every branch, so the next tap on this row takes the toggle path above.
        adapter.playingPosition = position;


    }

}
