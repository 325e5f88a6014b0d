/*
 * Lists frame thumbnails for the image editor, showing each FramesItem's square or portrait frame
 * depending on isSquare, with the matching placeholder. Tapping a tile passes that same frame link
 * to EditImageActivity.downloadFrame through the callback, which must be that activity, and then
 * rebinds the list. Because isSquare is fixed at construction, the thumbnail shown and the link
 * handed on come from the same variant.
 */
package app.adapter.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame.FramesItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public List<FramesItem> items;
    public Context context;
    public FrameCallback callback;
    /**
     * Chooses square or portrait for every row; it is set only in the constructor.
     */
    public boolean isSquare;

    public FrameAdapter(Context context, List<FramesItem> items, boolean isSquare, FrameCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.isSquare = isSquare;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_frame, viewGroup, false);
        return new FrameViewHolder(view);
    }

    /**
     * The listener is set again on every bind so a recycled holder clicks through to its current
     * position.
     */
    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        // Square rows load getSquareFrame with sticker_placeholder; portrait rows load
        // getPortraitFrame with the loading drawable.
        if (isSquare) {
            Glide.with(context)
                    .load(items.get(position).getSquareFrame())
                    .placeholder(R.drawable.sticker_placeholder)
                    .into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onSquareFrameClick(position, v);
                }
            });
        } else {
            Glide.with(context)
                    .load(items.get(position).getPortraitFrame())
                    .placeholder(R.drawable.loading)
                    .into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onPortraitFrameClick(position, v);
                }
            });
        }
    }

    /**
     * Reads items again at click time, so the link comes from whatever item is at this position
     * when tapped.
     */
    public void onSquareFrameClick(int position, View v) {
        ((EditImageActivity) callback).downloadFrame(items.get(position).getSquareFrame());
        notifyDataSetChanged();
    }

    /**
     * Same as the square handler, but it hands on the portrait frame link.
     */
    public void onPortraitFrameClick(int position, View v) {
        ((EditImageActivity) callback).downloadFrame(items.get(position).getPortraitFrame());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; both handlers cast the callback to EditImageActivity.
     */
    public interface FrameCallback {
    }

    /**
     * Holds the thumbnail1 ImageView that shows the frame and takes the click.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public FrameViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail1);
        }
    }
}
