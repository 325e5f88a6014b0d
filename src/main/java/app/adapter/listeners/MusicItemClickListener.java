/*
 * Handles a tap on one music row. If the adapter's shared player exists and is playing, the
 * handler stops and releases it, clears the adapter's reference, resets this row's button to the
 * play icon and refreshes the row at the adapter's playing position. It then always opens the
 * trimmer for the song at this row's position; the adapter's listener must be an
 * OnlineMusicListFragment, or the cast throws ClassCastException.
 */
package app.adapter.listeners;

import android.media.MediaPlayer;
import android.view.View;

import app.music.db.MusicModel;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class MusicItemClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final MusicListAdapter.MyViewHolder holder;
    public final int position;

    public MusicItemClickListener(MusicListAdapter adapter,
                                  MusicListAdapter.MyViewHolder holder,
                                  int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            adapter.mediaPlayer.stop();
            adapter.mediaPlayer.release();
            // A released player must not be used again, and the null lets the check above skip
            // teardown on the next tap.
            adapter.mediaPlayer = null;
            holder.ib_play.setImageResource(R.drawable.audio_play);
            adapter.notifyItemChanged(adapter.playingPosition);
        }
        ((SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment) adapter.listener).openTrimmer(((MusicModel) adapter.musicList.get(position)).musicPath);
    }
}
