/*
 * Implements all four Animator callbacks with no behaviour beyond a null check, giving an inert
 * listener for animations that need no start, end, repeat or cancel handling.
 */
package app.helpers;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;

public final class NoopAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel( Animator animator) {
        // A null animator makes this throw; a non-null one returns at once.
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
