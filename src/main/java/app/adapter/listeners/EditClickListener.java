/*
 * Opens EditImageActivity for one image of the arrange list, passing the image's path, its
 * position and ArrangeActivity's square flag as extras. The adapter's listener must be the
 * ArrangeActivity, and the editor is started for result with request code 14, so its result
 * returns to that activity under that code.
 */
package app.adapter.listeners;

import android.content.Intent;
import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.EditImageAdapter;

public class EditClickListener implements View.OnClickListener {
    public final EditImageAdapter adapter;
    public final int position;

    public EditClickListener(EditImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String imagePath = this.adapter.images.get(this.position);
        ArrangeActivity activity = (ArrangeActivity) adapter.listener;
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.putExtra("EditImagePath", imagePath);
        intent.putExtra("EditImagePosition", this.position);
        intent.putExtra("isSquareImageEdit", activity.isSquare);
        activity.startActivityForResult(intent, 14);
    }
}
