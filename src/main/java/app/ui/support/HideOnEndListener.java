/*
 * Animator listener that makes the wrapped view invisible when the animation ends; INVISIBLE keeps
 * the view's layout space, unlike GONE. It is the counterpart of ShowOnStartListener.
 */
package app.ui.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnEndListener extends AnimatorListenerAdapter {
    public final ViewVisibility visibility;

    public HideOnEndListener(ViewVisibility visibility) {
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        visibility.view.setVisibility(View.INVISIBLE);
    }
}
