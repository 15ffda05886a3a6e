/*
 * Makes the given view invisible when the animation it listens to ends; the start and repeat
 * callbacks do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 4 is View.INVISIBLE, so the view stops drawing but keeps its space in the layout.
        this.view.setVisibility(4);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
