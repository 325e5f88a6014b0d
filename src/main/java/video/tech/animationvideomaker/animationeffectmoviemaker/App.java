/*
 * Application subclass that stores itself in a static field on creation, where the connectivity
 * checks read it, and turns on Crashlytics collection.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

    }

}
