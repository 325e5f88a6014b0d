/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad; showing an interstitial reports it shown then dismissed, showing a rewarded ad reports its
 * reward; each is posted to the main thread. MobileAds.setFill(false), called by a test only, makes
 * every load fail.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static volatile boolean fill = true;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Stand-in only, for tests: false makes every later load report no fill. */
    public static void setFill(boolean fillAds) {
        fill = fillAds;
    }

    static boolean fills() {
        return fill;
    }

    /** Runs the runnable on the main thread. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Reports the result of a load of ad on the main thread. */
    public static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
