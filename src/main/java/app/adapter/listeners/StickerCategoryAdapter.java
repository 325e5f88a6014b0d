/*
 * RecyclerView adapter for sticker categories; each row shows a Glide-loaded thumbnail and the
 * category name. selectedIndex marks one row, whose name is drawn in the primary colour while all
 * the other names are white. A tap reports that category's thumbnail string and position to the
 * listener, moves selectedIndex to the tapped row and rebinds the list, so the old and new rows
 * both change colour.
 */
package app.adapter.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker.AnimationstickersItem;

public class StickerCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first category is highlighted before any tap; with an empty list, no row
     * matches.
     */
    public int selectedIndex = 0;
    public Context context;
    public List<AnimationstickersItem> items;
    public CategoryClickListener listener;

    public StickerCategoryAdapter(Context context,
                                  List<AnimationstickersItem> items,
                                  CategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_sticker_category,
                viewGroup,
                false
        );

        CategoryViewHolder stickerHolder = new CategoryViewHolder(itemView);
        return stickerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        Glide.with(context)
                .load(items.get(position).getThumb())
                .placeholder(R.drawable.sticker_placeholder)
                .into(holder.thumbnail);
        holder.nameView.setText(items.get(position).getCategory());

        // Both branches set a colour because rows are reused, and without this a recycled row
        // would keep the highlight of the row it showed before.
        if (position == selectedIndex) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.itemView.setOnClickListener(v -> onCategoryClick(position, v));
    }

    public void onCategoryClick(int position, View v) {
        // The listener runs before selectedIndex changes, so if it reads the adapter it still sees
        // the old selection. It is given the thumbnail string, not the category name.
        listener.onCategorySelected(items.get(position).getThumb(), position);
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CategoryClickListener {
        public void onCategorySelected(String url, int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail1);
            nameView = (TextView) itemView.findViewById(R.id.tv_categoryName);
        }
    }
}
