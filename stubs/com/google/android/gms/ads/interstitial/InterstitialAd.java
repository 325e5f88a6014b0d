/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad; showing an interstitial reports it shown then dismissed, showing a rewarded ad reports its
 * reward; each is posted to the main thread. MobileAds.setFill(false), called by a test only, makes
 * every load fail.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.deliver(callback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the blank ad shown, then dismissed. */
    public void show(Activity activity) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
