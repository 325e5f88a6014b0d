/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads); no served version has
 * the API the app calls. Plain stand-in, members the app calls only: every load fills with a blank
 * ad, showing one reports shown then dismissed (a rewarded ad reports its reward first), each posted
 * to the main thread. MobileAds.setFill(false), called by a test only, makes every load fail.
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

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Reports the result of a load of ad on the main thread. */
    public static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Shows a full-screen ad: shown, then (after the reward, if any) dismissed. */
    public static void present(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
