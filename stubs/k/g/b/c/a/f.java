/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: AdRequest (f.a: AdRequest.Builder).
 */
package k.g.b.c.a;

public class f {

    public f(a builder) {
    }

    public static class a {
    }
}
