/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: RewardedAd.
 */
package k.g.b.c.a.f0;

import android.app.Activity;
import android.content.Context;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.p_2;

public final class a {

    private a() {
    }

    public static void load(Context context, String adUnitId, f request, b callback) {
        MobileAds.deliver(callback, new a());
    }

    /** Shows the blank ad: reports the reward (the app sets no content callback on a rewarded ad). */
    public void a(Activity activity, p_2 listener) {
        // Rewards at once; the real ad rewards only after viewing.
        MobileAds.post(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
