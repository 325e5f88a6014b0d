/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad; showing an interstitial reports it shown then dismissed, showing a rewarded ad reports its
 * reward; each is posted to the main thread. MobileAds.setFill(false), called by a test only, makes
 * every load fail.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.deliver(callback, new RewardedAd());
    }

    /** Reports the reward (the app sets no content callback on a rewarded ad). */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.post(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
