package app.base.shared.core.picker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.gallery.model.ImageMediaItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The picker's grid of images. A tap selects or clears an image; no more than maxNumber can be
 * selected at once. Each change goes to selectListener.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    public Context context;
    public int maxNumber;
    /**
     * Counts the items whose selected flag this adapter set; the limit is checked against it.
     */
    public int selectedCount = 0;
    public String takenPhotoPath;
    public Uri takenPhotoUri;
    public ArrayList<ImageMediaItem> items = new ArrayList<>();
    public OnSelectStateListener selectListener;

    public ImageGridAdapter(Context context, boolean needCamera, boolean allowVideo, int maxNumber) {
        this.context = context;
        this.maxNumber = maxNumber;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_image, parent, false);
        // Four square cells per row.
        view.getLayoutParams().height = parent.getResources().getDisplayMetrics().widthPixels / 4;
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final ImageMediaItem item = items.get(position);
        Glide.with(context).load(item.path).into(holder.thumbnail);
        holder.check.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a new selection is checked; clearing an image is always allowed, even at
                // the limit.
                if (!item.selected && selectedCount >= maxNumber) {
                    Toast.makeText(context, "You can select up to " + maxNumber + " images.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag lives on the item itself, so it outlasts rebinding and is what the
                // check mark shows.
                item.selected = !item.selected;
                selectedCount += item.selected ? 1 : -1;
                // Looked up with indexOf rather than the bound position, which can be stale by the
                // time of the click.
                notifyItemChanged(items.indexOf(item));
                // selectListener must be set before the first tap; it is called after the flag and
                // the count have changed.
                selectListener.onSelectStateChanged(item.selected, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnSelectStateListener {
        void onSelectStateChanged(boolean selected, ImageMediaItem item);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView check;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            check = itemView.findViewById(R.id.iv_check);
        }
    }
}
