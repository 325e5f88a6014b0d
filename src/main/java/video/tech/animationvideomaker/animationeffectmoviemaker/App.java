package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.app.Application;

import k.g.d.l.i_2;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls App.instance, such as the connectivity checks.
        instance = this;
        i_2.a().b(true);

    }

}
