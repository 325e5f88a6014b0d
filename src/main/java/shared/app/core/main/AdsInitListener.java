package shared.app.core.main;

import k.g.b.c.a.y.b;
import k.g.b.c.a.y.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;

/**
 * Ads start-up listener of the splash screen; the splash needs nothing from the result.
 */
public class AdsInitListener implements c {
    public final SplashActivity activity;

    public AdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b initializationStatus) {
    }
}
