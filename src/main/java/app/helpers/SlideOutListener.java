/*
 * Serves as the listener that ViewAnimations.slideOut attaches; every callback only checks that
 * the animator is non-null, so nothing extra runs when the slide-out starts, repeats, ends or is
 * cancelled.
 */
package app.helpers;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class SlideOutListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel( Animator animator) {
        // Throws for a null animator and otherwise does nothing.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd( Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat( Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart( Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
