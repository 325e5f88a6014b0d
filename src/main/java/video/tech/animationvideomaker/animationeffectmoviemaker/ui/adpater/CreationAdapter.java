/*
 * Binds each File of the array to a row. Glide is given the video File itself for the thumbnail,
 * the row shows the file name, and a ShareClickListener built with this adapter and the position
 * handles the tap. VideoCreationActivity passes the array sorted latest first, so position 0 is
 * the newest export.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

import app.adapter.listeners.ShareClickListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The saved videos of "My creations", one row each; a tap opens the video in the share screen.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    public Context context;
    public File[] files;

    public CreationAdapter(Context context, File[] files) {
        this.context = context;
        // The array is held as given; its length is the row count, so an empty array gives an
        // empty list and no row is ever bound.
        this.files = files;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_creation, viewGroup, false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        // No separate thumbnail is stored; the image comes from the video file itself.
        Glide.with(context)
                .load(files[position])
                .into(holder.thumbnail);
        // Shows the whole file name with its extension, e.g. "clip.mp4".
        holder.name.setText(files[position].getName());
        // The listener sits on the whole row, so a tap anywhere on it opens the video.
        holder.itemView.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    public static class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        public CreationViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_creation_thumb);
            name = itemView.findViewById(R.id.tv_creation_name);
        }
    }
}
