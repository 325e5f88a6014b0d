package app.adapter.listeners;

import android.view.View;

import java.io.File;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * On a finished download, swaps the progress ring for the play button and processes the file in
 * the background.
 */
public class MusicDownloadListener implements OnDownloadListener {
    public final MusicListAdapter adapter;
    public final MusicListAdapter.MyViewHolder holder;
    public final String name;
    public final File file;
    public final int position;

    public MusicDownloadListener(MusicListAdapter adapter,
                                 MusicListAdapter.MyViewHolder holder,
                                 String name,
                                 File file,
                                 int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.name = name;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        holder.ringProgressBar.setVisibility(View.GONE);
        holder.ib_play.setVisibility(View.VISIBLE);
        // The task gets the path, the name and the row position, so the result can be matched to
        // the right row.
        new SaveMusicTask(
                adapter,
                file.getPath(),
                name,
                position
        ).execute();

    }

    @Override
    public void onError(Error error) {
        // On a failed download the same helper call is made as in the error listener.
        AppUtils.showNoInternetDialog(adapter.context);
    }
}
