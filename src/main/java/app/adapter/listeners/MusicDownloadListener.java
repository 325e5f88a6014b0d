/*
 * Holds one song row's adapter, view holder, name, file and list position. Its a() hides the row's
 * progress ring, shows its play button and then starts a SaveMusicTask. Its b() ignores the error
 * it is given and shows the no-internet dialog on the adapter's context.
 */
package app.adapter.listeners;

import android.view.View;

import java.io.File;

import k.d.a;
import k.d.c;

import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class MusicDownloadListener implements c {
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
    public void a() {
        holder.ringProgressBar.setVisibility(View.GONE);
        holder.ib_play.setVisibility(View.VISIBLE);
        // The task is given the file's path as a string rather than the File itself, together with
        // the name and position captured when this object was built.
        new SaveMusicTask(
                adapter,
                file.getPath(),
                name,
                position
        ).execute();

    }

    @Override
    public void b(a error) {
        AppUtils.showNoInternetDialog(adapter.context);
    }
}
