package app.editor.controls;

import com.downloader.OnPauseListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Pause callback for the image editor that deliberately does nothing.
 */
public class EditImageLifecycleListener2 implements OnPauseListener {
    public final EditImageActivity activity;

    public EditImageLifecycleListener2(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
