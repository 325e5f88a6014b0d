package shared.app.core.main;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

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
    public final AdRequest adRequest;

    public InterstitialLoadTask(SplashActivity activity, AdRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void run() {
        InterstitialAd.load(activity, activity.getString(R.string.google_full_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        activity.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                openHome();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                openHome();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        activity.interstitialAd = null;
                    }
                });
    }

    void openHome() {
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
