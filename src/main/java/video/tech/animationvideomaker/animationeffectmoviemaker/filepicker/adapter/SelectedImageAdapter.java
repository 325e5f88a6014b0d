package video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.gallery.model.ImageMediaItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The strip of selected images at the bottom of the picker, in the order they were picked.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {
    public Context context;
    public ArrayList<ImageMediaItem> images;

    public SelectedImageAdapter(Context context, ArrayList<ImageMediaItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        Glide.with(context).load(images.get(position).path).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_selected);
        }
    }
}
