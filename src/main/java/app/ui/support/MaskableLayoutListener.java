/*
 * One-shot global-layout listener. On the first layout pass it unregisters itself and then applies
 * the mask that the layout builds, circular or not according to mIsCircular. Because it removes
 * itself, later layout passes don't rebuild the mask.
 */
package app.ui.support;

import android.view.ViewTreeObserver;

import video.tech.animationvideomaker.animationeffectmoviemaker.utils.MaskableFrameLayout;

public class MaskableLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MaskableFrameLayout layout;
    public final ViewTreeObserver observer;

    public MaskableLayoutListener(MaskableFrameLayout layout, ViewTreeObserver observer) {
        this.layout = layout;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = observer;
        // The observer saved at registration can stop being alive, for example after the view is
        // reattached. In that case the layout's current observer is used to remove the listener.
        if (!observer.isAlive()) {
            obs = layout.getViewTreeObserver();
        }
        if (obs != null) {
            obs.removeOnGlobalLayoutListener(this);
        } else {
            MaskableFrameLayout.log(layout, "GlobalLayoutListener not removed as ViewTreeObserver is not valid");
        }
        // The mask is applied even when the listener could not be removed.
        layout.applyMask(layout.createMask(layout.mIsCircular));
    }
}
