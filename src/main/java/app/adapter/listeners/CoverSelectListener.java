/*
 * Loads the tapped background into EditCoverActivity's main image with Glide, sets it to
 * center-crop, and rebinds the background list. The adapter's listener must be that activity,
 * since it is cast.
 */
package app.adapter.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.BackgroundAdapter;

public class CoverSelectListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public CoverSelectListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is made, so the item is read from the list as it
        // stands at click time.
        String background = adapter.items.get(position);
        EditCoverActivity activity = (EditCoverActivity) adapter.listener;
        Glide.with(activity).asDrawable().load(background).into(activity.iv_main_image);
        activity.iv_main_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adapter.notifyDataSetChanged();
    }
}
