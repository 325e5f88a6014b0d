package app.base.shared.core.picker.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * Full-screen callback of the picker's interstitial: once it is dismissed the next one is loaded.
 */
public class AdLoadCallback extends FullScreenContentCallback {
    public final SelectPhotoVideoActivity activity;

    public AdLoadCallback(SelectPhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SelectPhotoVideoActivity.reloadInterstitialAd(activity);
    }
}
