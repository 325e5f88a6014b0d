package app.editor.controls;

import com.downloader.OnStartOrResumeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Callback for the image editor whose single method does nothing.
 */
public class EditImageEmptyListener implements OnStartOrResumeListener {
    public final EditImageActivity activity;

    public EditImageEmptyListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
    }
}
