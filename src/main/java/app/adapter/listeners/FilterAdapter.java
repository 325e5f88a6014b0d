/*
 * Shows one row per filter with a thumbnail and a name, and colors the selected row's name with
 * the primary color while the rest are white. A tap makes EditImageActivity, the callback, select
 * its filter tool, show its progress panel, take the tapped item's c value as filterProcessor and
 * run a FilterPreviewTask. The tapped position then becomes selectedIndex and the list is rebound
 * so the highlight moves.
 */
package app.adapter.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public List<k.n.a.d.a> items;
    public Context context;
    public FilterCallback callback;
    /**
     * Index of the highlighted row; it starts at 0, so the first filter is highlighted before any
     * tap.
     */
    public int selectedIndex = 0;

    public FilterAdapter(Context context, List<k.n.a.d.a> items, FilterCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.thumbnail_list_item, viewGroup, false);
        return new FilterViewHolder(view);
    }

    /**
     * Each bind resets both the listener and the text color, since a recycled holder would
     * otherwise keep the previous row's highlight.
     */
    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        final k.n.a.d.a item = items.get(position);
        Glide.with(context)
                .asDrawable()
                .load(item.b)
                .placeholder(R.drawable.sticker_placeholder)
                .into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onFilterClick(item, position, v);
            }
        });
        holder.filterName.setText(item.a);
        // Only the row whose position equals selectedIndex gets colorPrimary; after tapping
        // position 2, row 2 is primary and every other row is white.
        holder.filterName.setTextColor(ContextCompat.getColor(context, selectedIndex == position?R.color.colorPrimary:R.color.colorWhite));
    }

    /**
     * The activity is updated first so the preview starts for this tap; fm_enhance_save is passed
     * for both arguments of showProgressPanels.
     */
    public void onFilterClick(k.n.a.d.a item, int position, View v) {
        k.n.a.c.a filter = item.c;
        EditImageActivity activity = (EditImageActivity) callback;
        activity.selectToolButton(activity.ib_filter);
        activity.showProgressPanels(activity.fm_enhance_save, activity.fm_enhance_save);
        activity.filterProcessor = filter;
        // The activity's filterProcessor is assigned before the task starts so the task sees the
        // filter just clicked.
        activity.new FilterPreviewTask().execute();
        // selectedIndex changes only after the task is launched; notifyDataSetChanged rebinds
        // every row, so both the old and the new highlight are redrawn.
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; the click handler casts the callback to EditImageActivity.
     */
    public interface FilterCallback {
    }

    /**
     * Holds the thumbnail that takes the click and the name text whose color marks selection.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView filterName;

        public FilterViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail1);
            filterName = (TextView) v.findViewById(R.id.filter_name);
        }
    }
}
