/*
 * Removes one image from the edit list only while it holds more than three, so at least three
 * always remain; otherwise a toast is shown. With 4 images a tap leaves 3, and a further tap only
 * shows the toast.
 */
package app.adapter.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.EditImageAdapter;

public class RemoveClickListener implements View.OnClickListener {
    public final EditImageAdapter adapter;
    public final int position;

    public RemoveClickListener(EditImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.images.size() > 3) {
            adapter.images.remove(position);
            // The list is refilled from a copy of itself, so the adapter's list object keeps the
            // same items in the same order.
            ArrayList<String> list = new ArrayList<>(adapter.images);
            adapter.images.clear();
            adapter.images.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "You must have to at least 3 images.", Toast.LENGTH_SHORT).show();
        }
    }
}
