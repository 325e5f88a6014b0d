/*
 * RecyclerView adapter that shows entries as square cells sized from a quarter of the screen
 * width, each with a scrolling name, a cover image and a selection mark. When the entry's file
 * exists, the cover comes from the album art URI built from its thumbnail value; otherwise a fixed
 * drawable is shown. Selection is read from the shared selected list through ImageItem equality,
 * so a row shows the mask and check only while an equal entry is in that list. Each bind attaches
 * a click listener that opens the trim screen for the entry the row holds.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.gallery.state.ImageItem;
import app.gallery.state.ImageSelection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class ImageAdapter extends RecyclerView.Adapter {
    public final ImageActionListener listener;
    public List<ImageItem> images;
    public Activity activity;

    public ImageAdapter(Activity activity, List<ImageItem> images, ImageActionListener listener) {
        this.images = images;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        final ImageItem item = images.get(position);
        holder.item = item;
        // setSelected(true) lets a marquee-configured TextView scroll long names.
        holder.nameView.setText(item.name);
        holder.nameView.setSelected(true);
        RequestBuilder<Drawable> iReqeust;
        // Only an existing file gets an album art lookup; a missing file shows the fallback
        // drawable directly.
        File file = new File(item.path);
        if (file.exists()) {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            // thumbPath must be a decimal id, or parseLong throws NumberFormatException; the
            // parsed id becomes the last path segment of the album art URI.
            long albumId = Long.parseLong(item.thumbPath);
            Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
            iReqeust = Glide.with(activity).load(albumArtUri)
                    .placeholder(R.drawable.music_bg)
                    .error(R.drawable.music_bg);
        } else {
            iReqeust = Glide.with(activity).load(R.drawable.music_bg)
                    .placeholder(R.drawable.music_bg);
        }
        iReqeust.into(holder.thumbView);


        // The check view is always visible; whether it shows a mark depends on the image resource
        // set below.
        holder.checkedView.setVisibility(View.VISIBLE);

        // contains uses ImageItem.equals, so a selected entry matches even when its path differs
        // only in letter case.
        if (ImageSelection.selectedImages.contains(item)) {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.checkedView.setImageResource(R.drawable.ic_done_inner);
        } else {
            holder.maskView.setVisibility(View.GONE);
            // Resource 0 clears the check image; both branches set the mask and the check because
            // rows are recycled.
            holder.checkedView.setImageResource(0);
        }

        // A new listener per bind, tied to the holder, so it reads whichever item the holder
        // carries at click time.
        holder.itemView.setOnClickListener(new ImageClickListener(this, holder));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        // Pixels taken off each cell; on a screen 1080 px wide, 1080 / 4 - 16 gives square cells
        // of 254 px.
        final int gap = 16;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Sizing is skipped when the inflated view has no layout params.
        if (lp != null) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int thumbSize = screenWidth / 4 - gap;
            lp.width = lp.height = thumbSize;
        }
        return new ImageViewHolder(itemView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final View maskView;
        public ImageItem item;
        public ImageView thumbView;
        public ImageView checkedView;
        public TextView nameView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbView = (ImageView) itemView.findViewById(R.id.image_thumb);
            maskView = itemView.findViewById(R.id.image_mask);
            checkedView = (ImageView) itemView.findViewById(R.id.image_checked);
            nameView = (TextView) itemView.findViewById(R.id.image_name);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
