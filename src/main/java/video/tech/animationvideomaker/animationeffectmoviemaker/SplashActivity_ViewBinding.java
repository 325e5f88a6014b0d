/*
 * View binding for SplashActivity. The constructor assigns the required VideoView from the source
 * view and fails if that view is missing or of another type; unbind clears it.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // The target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
