/*
 * Handles a tap on a folder row: it stores the tapped folder and its position in the shared
 * registry and redraws the rows for the old and new selection. If the adapter has a listener, that
 * listener is treated as the offline music fragment. When the folder path differs from the
 * fragment's current one, the shared displayed list is replaced with that folder's entries and the
 * song list is refreshed.
 */
package app.gallery.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.gallery.state.FolderItem;
import app.gallery.state.FolderRegistry;
import app.gallery.state.ImageSelection;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectMusicActivity;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter.FolderViewHolder holder;
    public final FolderAdapter adapter;
    public final int position;
    public FolderClickListener(FolderAdapter adapter, FolderAdapter.FolderViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read before it is overwritten so the previously highlighted row can be redrawn.
        int old = FolderRegistry.selectedFolderIndex;
        FolderRegistry.selectedFolder = holder.folder;
        FolderRegistry.selectedFolderIndex = position;
        // redraw the previously and the newly selected rows
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
        // Without a listener, only the highlight changes.
        if (adapter.listener != null) {
            OnFolderChange(adapter.listener, holder.folder);
        }
    }

    private void OnFolderChange(final FolderChangeListener listener, final FolderItem folder) {
        // The listener must be this fragment type, or the cast throws ClassCastException.
        SelectMusicActivity.OfflineMusicFragment fragment = (SelectMusicActivity.OfflineMusicFragment) listener;
        // Same object as the folder argument, since onClick stored it just before this call.
        FolderItem folder1 = FolderRegistry.selectedFolder;
        // TextUtils.equals treats two nulls as equal, so a null path matches a null current folder
        // and the reload is skipped.
        if (!TextUtils.equals(folder1.path, fragment.selectedFolder)) {
            fragment.selectedFolder = folder1.path;
            // The shared list is cleared and refilled in place rather than replaced.
            ImageSelection.displayedImages.clear();
            ImageSelection.displayedImages.addAll(folder1.images);
            // tell the song list that its whole data set changed
            fragment.audioRecycler.getAdapter().notifyDataSetChanged();
        } else {
            Log.d("same folder","OnFolderChange: Same folder selected, skip loading.");
        }
    }
}
