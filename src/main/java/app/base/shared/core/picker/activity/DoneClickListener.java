package app.base.shared.core.picker.activity;

import android.view.View;
import android.widget.Toast;

import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * Done: shows the progress dialog and starts rendering the selected images, the first one first;
 * reloadRecentPath chains the rest and then opens ArrangeActivity.
 */
public class DoneClickListener implements View.OnClickListener {
    public final SelectPhotoVideoActivity activity;

    public DoneClickListener(SelectPhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns with a toast, so reloadRecentPath never runs on an empty selection.
        if (activity.selectedItems.isEmpty()) {
            Toast.makeText(activity, "Select images first.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The pictures are rendered in the full-screen (portrait) frame.
        activity.squareImage = false;
        activity.loadingHelper.show(activity, false);
        // Only the first image is started here; the others follow through reloadRecentPath.
        activity.reloadRecentPath(activity.selectedItems.get(0).path, "0");
    }
}
