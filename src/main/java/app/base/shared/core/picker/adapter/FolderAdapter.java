package app.base.shared.core.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.gallery.model.ImageMediaItem;
import app.gallery.model.MediaGroup;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * The picker's image folders for rv_folder_list. Row 0 is all folders together; a tap shows that
 * row's images in the grid and highlights the row.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    public SelectPhotoVideoActivity activity;
    public List<MediaGroup<ImageMediaItem>> folders;
    public int selectedIndex = 0;

    public FolderAdapter(SelectPhotoVideoActivity activity, List<MediaGroup<ImageMediaItem>> folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, final int position) {
        // Row 0 stands for every group, and row n for folders[n - 1], which is why getItemCount
        // adds one.
        final List<MediaGroup<ImageMediaItem>> shown = position == 0 ? folders : Collections.singletonList(folders.get(position - 1));
        int count = 0;
        for (MediaGroup<ImageMediaItem> group : shown) {
            // Recounted on every bind; e.g. groups of 12 and 30 images give "All(42)".
            count += group.images.size();
        }
        holder.name.setText((position == 0 ? "All" : shown.get(0).name) + "(" + count + ")");
        // Only the row at selectedIndex gets the primary colour.
        holder.name.setTextColor(activity.getResources().getColor(position == selectedIndex ? R.color.colorPrimary : R.color.colorWhite));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = selectedIndex;
                selectedIndex = position;
                // Both the old row and the new row are rebound, so only one stays highlighted.
                notifyItemChanged(old);
                notifyItemChanged(position);
                // The images list captured at bind time is what the grid shows.
                SelectPhotoVideoActivity.applyFolders(activity, shown);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is "All"; with no folders the list still shows "All(0)".
        return folders.size() + 1;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_folder_name);
        }
    }
}
