/*
 * Animator listener that makes the wrapped view visible when the animation starts, so the view is
 * shown for the whole animation; it is the counterpart of HideOnEndListener.
 */
package app.ui.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowOnStartListener extends AnimatorListenerAdapter {
    public final ViewVisibility visibility;

    public ShowOnStartListener(ViewVisibility visibility) {
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        visibility.view.setVisibility(View.VISIBLE);
    }
}
