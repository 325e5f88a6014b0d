/*
 * Handles a tap on one font row: marks that position as selected on the TextFontPagerAdapter,
 * reports the font at that position to the adapter's listener and rebinds the adapter.
 */
package app.adapter.listeners;

import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.TextFontPagerAdapter;

public class TextFontClickListener implements View.OnClickListener {

    public final TextFontPagerAdapter adapter;
    public final int position;

    public TextFontClickListener(TextFontPagerAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set first, so the font lookup below and the rebind both see the new selection.
        adapter.selectedPosition = position;
        adapter.listener.onFontSelected(adapter.fonts.get(adapter.selectedPosition), position);
        adapter.notifyDataSetChanged();
    }
}
