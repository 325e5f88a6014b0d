package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import j.b.a;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws if the layout has no videoView of type VideoView.
        target.videoView = a.b(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }


}
