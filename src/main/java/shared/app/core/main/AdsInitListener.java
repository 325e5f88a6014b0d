package shared.app.core.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;

/**
 * Ads start-up listener of the splash screen; the splash needs nothing from the result.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public AdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
