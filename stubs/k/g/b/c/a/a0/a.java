/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: InterstitialAd.
 */
package k.g.b.c.a.a0;

import android.app.Activity;
import android.content.Context;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.l_2;

public final class a {

    private l_2 callback;

    private a() {
    }

    /** Loads an interstitial. */
    public static void a(Context context, String adUnitId, f request, b callback) {
        MobileAds.deliver(callback, new a());
    }

    /** Sets the full-screen content callback. */
    public void b(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the blank ad: reports it shown, then dismissed. */
    public void c(Activity activity) {
        MobileAds.post(() -> {
            // Throws without a callback set; the real ad shows without one.
            callback.c();
            callback.a();
        });
    }
}
