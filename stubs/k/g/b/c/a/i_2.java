/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), under the short names
 * the app's code calls it by; no served version has the API the app calls. Plain stand-in, members
 * the app calls only: every load fills with a blank ad; showing an interstitial reports it shown
 * then dismissed, showing a rewarded ad reports its reward; each is posted to the main thread.
 * MobileAds.setFill(false), called by a test only, makes every load fail.
 *
 * This class: AdView.
 */
package k.g.b.c.a;

import android.content.Context;
import android.view.ViewGroup;

/** A blank banner: it takes the ad size's height and shows nothing; it is gone when ads don't fill. */
public final class i_2 extends ViewGroup {

    private g adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** The app's listeners override nothing, so a blank banner has nothing to tell them. */
    public void setAdListener(c adListener) {
    }

    /** Loads the ad. */
    public void a(f request) {
        // Loads with no unit or size set, unlike the real AdView, which throws.
        setVisibility(MobileAds.fills() ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : (int) (adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
