/*
 * Implements every Animator callback as a no-op whose only effect is to reject a null animator, so
 * it can be attached where a listener is required but no reaction is wanted.
 */
package app.helpers;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class IdleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel( Animator animator) {
        // checkNotNullParameter throws when the animator is null; otherwise nothing happens.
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
