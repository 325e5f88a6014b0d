/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad; showing an interstitial reports it shown then dismissed, showing a rewarded ad reports its
 * reward; each is posted to the main thread. MobileAds.setFill(false), called by a test only, makes
 * every load fail.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
