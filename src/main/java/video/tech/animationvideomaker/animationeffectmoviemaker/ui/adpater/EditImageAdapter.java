/*
 * Shows the image paths in list order, one row each, loading each from its path with Glide's
 * memory and disk caches off. Each bind gives the edit and remove buttons their own listener
 * objects holding this adapter and the row position, so the handlers reach images and listener
 * through the adapter. The list is shared with the caller, so what the screen shows follows the
 * caller's changes once the adapter is notified.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.adapter.listeners.EditClickListener;
import app.adapter.listeners.RemoveClickListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The arranged images in order, each with an edit and a remove button.
 */
public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.EditImageViewHolder> {
    public Context context;
    public ArrayList<String> images;
    public EditImageListener listener;

    public EditImageAdapter(Context context, ArrayList<String> images, EditImageListener listener) {
        this.context = context;
        // The caller's list is kept, not copied.
        this.images = images;
        this.listener = listener;
    }

    @Override
    public EditImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new EditImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrange_image, parent, false));
    }

    @Override
    public void onBindViewHolder(EditImageViewHolder holder, int position) {
        // The editor saves over the file it opened, so the same path may hold a new picture.
        Glide.with(context).load(images.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
        // Both listeners capture the position at bind time, so after a removal the rows below must
        // be rebound or their buttons keep the old index: removing row 1 of 3 leaves the last
        // row's listeners at 2 while it now sits at 1.
        holder.ib_edit.setOnClickListener(new EditClickListener(this, position));
        holder.ib_remove.setOnClickListener(new RemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it must only change together with a notify call.
        return images.size();
    }

    /**
     * A marker interface with no methods; the edit button casts it to ArrangeActivity.
     */
    public interface EditImageListener {
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter, unlike the holders of
     * the other adapters.
     */
    public class EditImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageButton ib_edit;
        public ImageButton ib_remove;

        public EditImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_arrange_image);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            ib_remove = itemView.findViewById(R.id.ib_remove);
        }
    }
}
