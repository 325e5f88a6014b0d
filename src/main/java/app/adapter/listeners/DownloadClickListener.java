/*
 * Starts a download of one online song into the app's internal files directory when its button is
 * tapped. The row's download and play buttons are hidden and its ring progress is shown at once;
 * the request is built from the song link, the files directory and the link's last path segment.
 * The adapter's Music listener classes are attached, and the value returned is kept in
 * adapter.downloadId.
 */
package app.adapter.listeners;

import android.view.View;

import java.io.File;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AudiosongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class DownloadClickListener implements View.OnClickListener {

    public final int position;
    public final MusicListAdapter.MyViewHolder holder;
    public final MusicListAdapter adapter;

    public DownloadClickListener(MusicListAdapter adapter, int position, MusicListAdapter.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = myViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.ib_download.setVisibility(View.GONE);
        holder.ringProgressBar.setVisibility(View.VISIBLE);
        holder.ib_play.setVisibility(View.GONE);
        String dirPath = String.valueOf(adapter.context.getFilesDir());
        // The file name is the text after the last slash, so a link ending in /songs/rain.mp3
        // gives rain.mp3.
        String[] parts = ((AudiosongsItem) adapter.musicList.get(position)).getSongLink().split("/");
        String fileName = parts[parts.length - 1];
        File file = new File(dirPath + File.separator + fileName);
        String songLink = ((AudiosongsItem) adapter.musicList.get(position)).getSongLink();
        k.d.o.e request = new k.d.o.e(songLink, dirPath, fileName);
        k.d.o.a download = new k.d.o.a(request);
        download.n = new MusicEmptyCallback(adapter);
        download.o = new MusicNoOpLifecycleListener(adapter);
        download.p = new MusicCancelListener(adapter);
        download.l = new MusicDownloadProgressListener(adapter, holder);
        // MusicDownloadListener receives the same link, target file and position that were used to
        // build the request.
        adapter.downloadId = download.d(new MusicDownloadListener(adapter, holder, songLink, file, position));
    }
}
