/*
 * RecyclerView adapter that shows one overlay thumbnail per item. The isSquare flag is fixed at
 * construction and picks, for every row, whether Glide loads the square or the portrait overlay
 * and which placeholder it shows. A tap hands that same overlay to the listener's downloadEffect
 * and then rebinds the whole list. Each tap casts the listener to EditImageActivity, so the
 * listener must be one.
 */
package app.adapter.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect.OverlayeffectItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class OverlayEffectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<OverlayeffectItem> items;
    public OverlayClickListener listener;
    public boolean isSquare;

    public OverlayEffectAdapter(Context context,
                                List<OverlayeffectItem> items,
                                boolean isSquare,
                                OverlayClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.isSquare = isSquare;
    }


    /**
     * Declares no methods, so the adapter reaches the activity through a cast and not through this
     * type.
     */
    public interface OverlayClickListener{
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public OverlayViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies the row's layout params, and false leaves attaching the view to the
        // RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_overlay_gradint_effect, viewGroup, false);

        OverlayViewHolder overlayHolder = new OverlayViewHolder(itemView);
        return overlayHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final OverlayViewHolder holder = (OverlayViewHolder) viewHolder;

        // While the image loads, square rows show the sticker placeholder and portrait rows show
        // the loading drawable.
        if (isSquare) {
            Glide.with(context)
                    .load(items.get(position).getSquareOverlay())
                    .placeholder(R.drawable.sticker_placeholder)
                    .into(holder.thumbnail);
            // The lambda keeps the position from this bind, so a tap acts on the item that held
            // that index when the row was last bound.
            holder.thumbnail.setOnClickListener(vv -> onSquareClick(position, vv));
        } else {
            Glide.with(context)
                    .load(items.get(position).getPortraitOverlay())
                    .placeholder(R.drawable.loading)
                    .into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(vv -> onPortraitClick(position, vv));
        }
    }

    public void onSquareClick(int position, View vv) {
       ((EditImageActivity) listener).downloadEffect(items.get(position).getSquareOverlay());
        // Rebinding every visible row also gives each thumbnail a new click handler with its
        // current position.
        notifyDataSetChanged();
    }

    public void onPortraitClick(int position, View vv) {
        ((EditImageActivity) listener).downloadEffect(items.get(position).getPortraitOverlay());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
