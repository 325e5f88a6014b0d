package app.base.shared.core.picker.activity;

import app.base.shared.core.picker.adapter.ImageGridAdapter;
import app.gallery.model.ImageMediaItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * Keeps the picker's selection, its count text and the strip of selected images in step with the
 * grid's taps; the grid itself enforces the maximum.
 */
public class ItemSelectListener implements ImageGridAdapter.OnSelectStateListener {
    public final SelectPhotoVideoActivity activity;

    public ItemSelectListener(SelectPhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectStateChanged(boolean selected, ImageMediaItem item) {
        if (selected) {
            activity.selectedItems.add(item);
            // selectedCount is kept apart from selectedItems, so every add or remove here must
            // come with its count change.
            activity.selectedCount++;
            activity.selectedAdapter.images.add(item);
        } else {
            activity.selectedItems.remove(item);
            activity.selectedCount--;
            activity.selectedAdapter.images.remove(item);
        }
        activity.tv_count.setText(new StringBuilder("Selected Images : ").append(activity.selectedCount).toString());
        // The whole strip is redrawn, since a removal can shift any position.
        activity.selectedAdapter.notifyDataSetChanged();
    }
}
