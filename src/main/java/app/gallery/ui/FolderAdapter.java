/*
 * RecyclerView adapter that shows each folder with its entry count and a cover image, and
 * highlights the row whose position matches the shared selected index. Each bind attaches a new
 * click listener that records the new selection, redraws the old and new rows, and, when a
 * listener is present, refreshes the displayed list. The folder list is stored as given rather
 * than copied, so later changes to it need the usual notify calls before they appear.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.gallery.state.FolderItem;
import app.gallery.state.FolderRegistry;

import com.bumptech.glide.Glide;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class FolderAdapter extends RecyclerView.Adapter {
    public final List<FolderItem> folders;
    /**
     * Passed on through the click listener; it may be null, in which case clicks only move the
     * highlight.
     */
    public final FolderChangeListener listener;
    public Activity activity;

    public FolderAdapter(Activity activity, List<FolderItem> folders, final FolderChangeListener listener) {
        this.folders = folders;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        final FolderItem folder = folders.get(position);
        holder.folder = folder;
        // The label is the name followed by the count in brackets, for example "Camera(12)".
        holder.nameView.setText(folder.name + "(" + String.format("%d", folder.images.size()) + ")");
        // Rows are recycled, so both branches set the color to clear a highlight left over from an
        // earlier bind.
        if (position == FolderRegistry.selectedFolderIndex) {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }

        //Load folder cover image
        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        // coverPath must be a decimal id, or parseLong throws NumberFormatException; the parsed id
        // becomes the last path segment of the album art URI.
        long albumId = Long.parseLong(folder.coverPath);
        Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);

        // The same drawable serves as placeholder and as error image, so a missing cover looks the
        // same as one still loading.
        Glide.with(activity).load(albumArtUri)
                .placeholder(R.drawable.music_bg)
                .error(R.drawable.music_bg)
                .into(holder.coverView);

        // The listener stores the bind-time position, which becomes the new selected index on
        // click.
        holder.itemView.setOnClickListener(new FolderClickListener(this, holder, position));
    }


    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false));
    }

    /**
     * Keeps the folder bound to this row so the click listener can read it.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public FolderItem folder;
        public ImageView coverView;
        public TextView nameView;
        public View itemView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            coverView = (ImageView) itemView.findViewById(R.id.img_audio);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
