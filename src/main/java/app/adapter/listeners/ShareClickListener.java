/*
 * Opens ShareVideoActivity for one saved creation, passing that file's path and a pathFromCreation
 * flag set to true. position indexes the adapter's files array, and the adapter's context must be
 * an Activity, since it is cast to start the new screen.
 */
package app.adapter.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.CreationAdapter;

public class ShareClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public ShareClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShareVideoActivity.class);
        intent.putExtra("VideoPath", adapter.files[position].getPath());
        intent.putExtra("pathFromCreation", true);
        ((Activity) adapter.context).startActivity(intent);
    }
}
