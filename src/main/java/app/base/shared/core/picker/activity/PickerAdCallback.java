package app.base.shared.core.picker.activity;

import k.g.b.c.a.l_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * Full-screen callback of the picker's interstitial: once it is dismissed the next one is loaded.
 */
public class PickerAdCallback extends l_2 {
    public final SelectPhotoVideoActivity activity;

    public PickerAdCallback(SelectPhotoVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached through the single method a of l_2; it reloads so another ad is ready to show.
     */
    @Override
    public void a() {
        SelectPhotoVideoActivity.reloadInterstitialAd(activity);
    }
}
