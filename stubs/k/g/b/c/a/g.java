/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: AdSize.
 */
package k.g.b.c.a;

import android.content.Context;

public final class g {

    /** Height in dp. */
    final int height;

    private g(int height) {
        this.height = height;
    }

    /** An anchored banner about a sixth as high as the given width (at least 50dp); the view keeps its own width. */
    public static g a(Context context, int width) {
        return new g(Math.max(50, width / 6));
    }
}
