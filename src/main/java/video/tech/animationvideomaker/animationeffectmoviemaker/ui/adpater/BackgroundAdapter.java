/*
 * Shows each string of items as a thumbnail loaded by Glide. On each bind it attaches a
 * CoverSelectListener holding this adapter and the row position, so the click handler can reach
 * items and the listener field through the adapter.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.adapter.listeners.CoverSelectListener;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Grid of the bundled cover backgrounds (asset URLs); a tap loads the background into the cover
 * through CoverSelectListener.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {

    public Context context;
    public List<String> items;
    public BackgroundSelectListener listener;

    public BackgroundAdapter(Context context, ArrayList<String> assetUrls, BackgroundSelectListener listener) {
        this.context = context;
        // The caller's list is kept, not copied; changes made to it later reach the screen once
        // the adapter is notified.
        this.items = assetUrls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BackgroundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false);
        return new BackgroundHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundHolder holder, int position) {
        // into() clears any earlier Glide load on a recycled holder's ImageView, so a reused row
        // does not flash the previous background.
        Glide.with(context).load(items.get(position)).into(holder.thumbnail);
        // The click listener is replaced on each bind, so it always carries the position this
        // holder shows now.
        holder.thumbnail.setOnClickListener(new CoverSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Marks the screen that receives the chosen background (EditCoverActivity).
     */
    public interface BackgroundSelectListener {
    }

    public static class BackgroundHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public BackgroundHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail1);
        }
    }
}
