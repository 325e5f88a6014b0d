/*
 * Opens the trim screen for the tapped entry and passes its file path as an extra. The adapter's
 * listener must be the offline music fragment, and the new screen is started from that fragment so
 * its result comes back there.
 */
package app.gallery.ui;

import android.content.Intent;
import android.view.View;

import app.gallery.state.ImageItem;

import androidx.fragment.app.Fragment;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.TrimSongActivity;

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
        // Throws ClassCastException if the listener is any other type.
        Fragment fragment = (SelectMusicActivity.OfflineMusicFragment) listener;
        // open the trim screen for the tapped song
        Intent intent = new Intent(fragment.getContext(), TrimSongActivity.class);
        // This key must match the one the trim screen reads the path from.
        intent.putExtra("TrimSongPath", item.path);
        // Request code 895 identifies this request when the result returns to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 895);
    }
}
