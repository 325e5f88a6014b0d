package app.editor.controls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

/**
 * Ad callback whose only action is to trigger another ad load for the first activity.
 */
public class AdLoadListener extends FullScreenContentCallback {
    public final FirstActivity.AdLoader.LoadCallback adListener;

    public AdLoadListener(FirstActivity.AdLoader.LoadCallback adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reaches the activity through the outer loader object held by the callback.
        FirstActivity.loadAdsFor(adListener.outerB.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
