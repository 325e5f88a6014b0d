/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: MobileAds.
 */
package k.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static q_2 requestConfiguration = new q_2.a().a();
    private static volatile boolean fill = true;

    private MobileAds() {
    }

    public static void initialize(Context context, k.g.b.c.a.y.c listener) {
        post(() -> listener.a(new k.g.b.c.a.y.b() {
        }));
    }

    public static q_2 getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(q_2 configuration) {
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
    public static void deliver(AdLoadCallback callback, Object ad) {
        post(() -> {
            if (fill) {
                callback.b(ad);
            } else {
                callback.a(new m_2());
            }
        });
    }
}
