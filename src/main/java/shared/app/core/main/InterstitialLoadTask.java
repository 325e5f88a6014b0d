package shared.app.core.main;

import android.content.Intent;

import k.g.b.c.a.f;
import k.g.b.c.a.l_2;
import k.g.b.c.a.m_2;
import k.g.b.c.a.a0.a;
import k.g.b.c.a.a0.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

/**
 * Loads the splash screen's interstitial into SplashActivity.interstitialAd. The splash only shows
 * the ad when its video ends, so the ad's full-screen callback opens FirstActivity and finishes
 * the splash once the ad is gone.
 */
public class InterstitialLoadTask implements Runnable {
    public final SplashActivity activity;
    public final f adRequest;

    public InterstitialLoadTask(SplashActivity activity, f adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        a.a(activity, activity.getString(R.string.google_full_id), adRequest,
                new b() {
                    @Override
                    public void b(Object o) {
                        a ad = (a) o;
                        activity.interstitialAd = ad;
                        ad.b(new l_2() {
                            @Override
                            public void a() {
                                openHome();
                            }

                            @Override
                            public void b(k.g.b.c.a.a adError) {
                                openHome();
                            }
                        });
                    }

                    @Override
                    public void a(m_2 loadAdError) {
                        activity.interstitialAd = null;
                    }
                });
    }

    void openHome() {
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
