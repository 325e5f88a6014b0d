package app.gallery.ui;

import android.content.Intent;
import android.view.View;

import app.gallery.state.ImageItem;

import i.m.d.m_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.TrimSongActivity;

/**
 * Opens the trim screen for the tapped item.
 */
public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter.ImageViewHolder holder;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ImageActionListener listener = adapter.listener;
        ImageItem item = holder.item;
        // The listener must be this fragment type, otherwise the cast throws.
        m_2 fragment = (SelectMusicActivity.OfflineMusicFragment) listener;
        // open the trim screen for the tapped song
        Intent intent = new Intent(fragment.k(), TrimSongActivity.class);
        intent.putExtra("TrimSongPath", item.path);
        // 895 is the request code the fragment's result handler gets back.
        fragment.A0(intent, 895);
    }
}
