/*
 * Lists cover choices for the start or the end of a video as image tiles: a "none" tile, an "add"
 * tile, then one tile per ScreenItem. The square flag picks square or portrait artwork and
 * placeholders for every tile, and isStart picks start or end screens. Each tile click goes to the
 * callback, which must be a SelectCoverActivity.CoverFragment since every handler casts it, and
 * then the whole list is rebound. Clearing a cover drops the temporary cover image's path from the
 * fragment's path list and from SelectCoverActivity.selectedImages, deletes the file if present,
 * and resets the fragment's preview.
 */
package app.adapter.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover.ScreenItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Adapter positions are offset by two from items, because positions 0 and 1 are fixed tiles that
 * no list entry backs.
 */
public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> {

    /**
     * The ScreenItem list shown from position 2 on; the constructor stores the caller's reference,
     * and this class only reads it.
     */
    public List<ScreenItem> items;
    public Context context;
    public CoverCallback callback;
    /**
     * square selects square or portrait artwork for every tile; isStart selects start or end
     * screens and which temporary file a clear removes.
     */
    public boolean square, isStart;

    public CoverAdapter(Context context, List<ScreenItem> items, boolean isStart, boolean isSqr, CoverCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.square = isSqr;
        this.isStart = isStart;
    }

    /**
     * Every row inflates the same item_cover layout whatever the type, since this adapter defines
     * no view types.
     */
    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_cover, viewGroup, false);
        return new CoverViewHolder(view);
    }

    /**
     * Each bind sets both the image and a fresh click listener, because a recycled holder would
     * otherwise keep the listener of the position it showed before; each listener captures the
     * final position.
     */
    @Override
    public void onBindViewHolder(CoverViewHolder holder, final int position) {
        // position 0 clears the cover, position 1 opens the picker, the rest are the screens
        if (position == 0) {
            // Square and portrait variants are chosen by the square flag here and in every branch
            // below.
            if (square) {
                Glide.with(context).load(R.drawable.none_sqr).into(holder.thumbnail);
            } else {
                Glide.with(context).load(R.drawable.none_port).into(holder.thumbnail);
            }
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onDeleteClick(position, v);
                }
            });
        } else if (position == 1) {
            // The add tile has four variants from square and isStart; square ones show
            // sticker_placeholder while loading, portrait ones show loading.
            if (square) {
                if (isStart) {
                    Glide.with(context).load(R.drawable.add_start_cover_sqr).placeholder(R.drawable.sticker_placeholder).into(holder.thumbnail);
                } else {
                    Glide.with(context).load(R.drawable.add_end_cover_sqr).placeholder(R.drawable.sticker_placeholder).into(holder.thumbnail);
                }
            } else {
                if (isStart) {
                    Glide.with(context).load(R.drawable.add_start_cover_port).placeholder(R.drawable.loading).into(holder.thumbnail);
                } else {
                    Glide.with(context).load(R.drawable.add_end_cover_port).placeholder(R.drawable.loading).into(holder.thumbnail);
                }
            }
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onKindClick(position, v);
                }
            });
        } else {
            // Screen tiles read items.get(position - 2), so position 5 shows items[3]; only the
            // first entry of that item's start or end screen list is used, so each item needs at
            // least one entry in it.
            String url;
            RequestBuilder<Drawable> placeholder;
            if (isStart) {
                if (!square) {
                    url = items.get(position - 2).getStartScreen().get(0).getPortraitScreen();
                    placeholder = Glide.with(context).load(url).placeholder(R.drawable.loading);
                } else {
                    url = items.get(position - 2).getStartScreen().get(0).getSquareScreen();
                    placeholder = Glide.with(context).load(url).placeholder(R.drawable.sticker_placeholder);
                }
            } else {
                if (!square) {
                    url = items.get(position - 2).getEndScreen().get(0).getPortraitScreen();
                    placeholder = Glide.with(context).load(url).placeholder(R.drawable.loading);
                } else {
                    url = items.get(position - 2).getEndScreen().get(0).getSquareScreen();
                    placeholder = Glide.with(context).load(url).placeholder(R.drawable.sticker_placeholder);
                }
            }
            // The request chosen in the branch above starts only here; url is effectively final,
            // so the click listener below captures the same link that was loaded.
            placeholder.into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onPickClick(url, position, v);
                }
            });
        }
    }

    /**
     * Hands the chosen link to the fragment, which saves it as the start or end cover per isStart;
     * position and v are not used.
     */
    public void onPickClick(String itemPath, int position, View v) {
        ((SelectCoverActivity.CoverFragment) callback).saveCoverFromUrl(itemPath, isStart);
        notifyDataSetChanged();
    }

    /**
     * The start cover is always tempSave_arrange0.jpeg in the app directory; an end cover uses the
     * fragment's coverIndex, so coverIndex 7 gives tempSave_arrange7.jpeg.
     */
    public void onDeleteClick(int position, View v) {
        SelectCoverActivity.CoverFragment fragment = (SelectCoverActivity.CoverFragment) callback;
        File dir;
        String name;
        if (isStart) {
            dir = CommonUtils.getAppDir(fragment.getContext());
            name = "/tempSave_arrange0.jpeg";
        } else {
            dir = CommonUtils.getAppDir(fragment.getContext());
            name = "/tempSave_arrange" + fragment.coverIndex + ".jpeg";
        }
        File file = new File(dir, name);
        try {
            // Entries are matched by path string, so they must have been stored in the same
            // File.getPath() form to be found.
            fragment.firstImagePaths.remove(file.getPath());
            // A pick adds its path once per photo, so every copy goes.
            SelectCoverActivity.selectedImages.removeAll(Collections.singleton(file.getPath()));
            String path = file.getPath();
            // The shell delete runs only when the file exists; the path entries above are dropped
            // either way.
            if (new File(path).exists()) {
                String command = "rm -r " + path;
                Runtime runtime = Runtime.getRuntime();
                try {
                    // The command is waited for, and a failure to launch is ignored, so the file
                    // may still exist once this returns.
                    runtime.exec(command).waitFor();
                } catch (IOException ignored) {}
            }
        } catch (Exception e) {
            // Any failure in removal or deletion is only printed, and the preview is still reset
            // below.
            e.printStackTrace();
        }
        // The preview shape comes from fragment.isSquare, not from this adapter's square flag.
        fragment.selectedCoverView.setImageResource(fragment.isSquare ? R.drawable.none_sqr : R.drawable.none_port);
        notifyDataSetChanged();
    }

    /**
     * Opens the fragment's editor for the start or end cover, then rebinds the list.
     */
    public void onKindClick(int position, View v) {
        ((SelectCoverActivity.CoverFragment) callback).openEditor(isStart);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two fixed tiles come before the screens, so an empty items list still shows the none and
        // add tiles.
        return items.size() + 2;
    }

    /**
     * Declares no methods; every handler casts the callback to the concrete fragment instead.
     */
    public interface CoverCallback {
    }

    /**
     * Holds the single thumbnail1 ImageView that every tile type draws into and listens on.
     */
    public class CoverViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public CoverViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail1);
        }
    }
}
