/*
 * RecyclerView adapter that shows each sticker item's image as a thumbnail loaded with Glide. A
 * tap sends that item's sticker string to the StickerClickListener and then rebinds the list. The
 * adapter keeps no selection state, so the rebind only repeats each row's image load and click
 * handler.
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
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker.LoveStickersItem;

public class StickerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LoveStickersItem> items;
    public StickerClickListener listener;

    public StickerAdapter(Context context, List<LoveStickersItem> items, StickerClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies the row's layout params, and false leaves attaching the view to the
        // RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);

        StickerViewHolder stickerHolder = new StickerViewHolder(itemView);
        return stickerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final StickerViewHolder holder = (StickerViewHolder) viewHolder;

        Glide.with(context)
                .load(items.get(position).getStickers())
                .placeholder(R.drawable.sticker_placeholder)
                .into(holder.thumbnail);
        // When tapped, the handler looks up items at the position from this bind, not at the row's
        // current adapter position.
        holder.thumbnail.setOnClickListener(v -> onStickerClick(position, v));
    }

    public void onStickerClick(int position, View v) {
        listener.onStickerSelected(items.get(position).getStickers());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener receives the same string the thumbnail was loaded from.
     */
    public interface StickerClickListener{
        public void onStickerSelected(String url);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;

        public StickerViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail1);
        }
    }
}
