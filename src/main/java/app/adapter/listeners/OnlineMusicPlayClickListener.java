/*
 * Plays or toggles a row's song only when the adapter reports its link as downloaded; in that case
 * a PlayMusicTask looks the track up and handles playback. A tap on a song that is not downloaded
 * does nothing.
 */
package app.adapter.listeners;

import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AudiosongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class OnlineMusicPlayClickListener implements View.OnClickListener {

    public final int position;
    public final MusicListAdapter.MyViewHolder holder;
    public final MusicListAdapter adapter;

    public OnlineMusicPlayClickListener(MusicListAdapter adapter, int position, MusicListAdapter.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = myViewHolder;
    }

    @Override
    public void onClick(View v) {
        String songUrl = ((AudiosongsItem) adapter.musicList.get(position)).getSongLink();
        if (adapter.isDownloaded(songUrl))
            new PlayMusicTask(adapter, songUrl, position, holder).execute(new Void[0]);
    }
}
