/*
 * On a tap, a song that is still playing in the adapter's player is stopped, released and cleared,
 * this row's play icon is reset, and the previously playing row is rebound; a LoadTrackTask then
 * runs for this row's song link.
 */
package app.adapter.listeners;

import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AudiosongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Stops any song that is already playing, then opens the trimmer for this row's song.
 */
public class OnlineMusicItemClickListener implements View.OnClickListener {

    public final MusicListAdapter adapter;
    public final MusicListAdapter.MyViewHolder holder;
    public final int position;

    public OnlineMusicItemClickListener(MusicListAdapter adapter, MusicListAdapter.MyViewHolder myViewHolder, int position) {
        this.adapter = adapter;
        this.holder = myViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.mediaPlayer.stop();
            adapter.mediaPlayer.release();
            // Clearing the field lets later null checks treat playback as stopped.
            adapter.mediaPlayer = null;
            holder.ib_play.setImageResource(R.drawable.audio_play);
            // playingPosition is left unchanged, so the row rebound here is the one that was
            // playing.
            adapter.notifyItemChanged(adapter.playingPosition);
        }

        new LoadTrackTask(adapter, ((AudiosongsItem) adapter.musicList.get(position)).getSongLink()).execute(new Void[0]);
    }
}
