package video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.listeners.TextFontClickListener;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Strip of the bundled fonts, each row a sample word in its typeface; the selected row is drawn in
 * the accent colour. A tap goes through TextFontClickListener to the listener.
 */
public class TextFontPagerAdapter extends RecyclerView.Adapter<TextFontPagerAdapter.FontHolder> {

    public Context context;
    /** Null when the font folder could not be read; the strip is then empty. */
    public List<Typeface> fonts;
    public FontSelectListener listener;
    /** -1 while no font has been chosen. */
    public int selectedPosition = -1;

    public TextFontPagerAdapter(Context context, List<Typeface> fonts, FontSelectListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new FontHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        // Only reached while getItemCount is above zero, so a null list never gets here.
        holder.fontName.setTypeface(fonts.get(position));
        // The colour is chosen on every bind. Moving the selection needs both the old and the new
        // row rebound, or two rows stay highlighted.
        holder.fontName.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.colorAccent : R.color.colorWhite));
        // The position is captured at bind time and goes to the listener with its typeface.
        holder.fontName.setOnClickListener(new TextFontClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fonts == null ? 0 : fonts.size();
    }

    public interface FontSelectListener {
        /**
         * position is the row in fonts, the value that belongs in selectedPosition.
         */
        void onFontSelected(Typeface typeface, int position);
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public TextView fontName;

        public FontHolder(View itemView) {
            super(itemView);
            fontName = itemView.findViewById(R.id.tv_fontName);
        }
    }
}
