/*
 * Serves as the listener that ViewAnimations.slideIn attaches; each callback only rejects a null
 * animator, so the slide-in ends in its animated state with no follow-up work.
 */
package app.helpers;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class SlideInListener implements Animator.AnimatorListener {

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
