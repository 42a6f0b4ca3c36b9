/*
 * Provides three 200 ms view animations: a slide-out that moves a view down by its height while
 * fading it, a slide-in that reverses this from a shifted, transparent start, and a rotation
 * toggle between 0 and 135 degrees.
 */
package app.helpers;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimations {
    public static final void slideOut(View $this$slideOutAnimation) {
        Intrinsics.checkNotNull($this$slideOutAnimation);
        $this$slideOutAnimation.setVisibility(View.GONE);
        // Alpha and offset are reset first, so the slide always starts from the fully shown,
        // unshifted position.
        $this$slideOutAnimation.setAlpha(1.0f);
        $this$slideOutAnimation.setTranslationY(0.0f);
        $this$slideOutAnimation.animate().setDuration((long) 200).translationY(($this$slideOutAnimation.getHeight())).alpha(0.0f).setListener(new SlideOutListener()).start();
    }

    public static final void slideIn(View $this$slideInAnimation) {
        Intrinsics.checkNotNull($this$slideInAnimation);
        $this$slideInAnimation.setVisibility(View.VISIBLE);
        $this$slideInAnimation.setAlpha(0.0f);
        // Before layout getHeight is 0, so the view then only fades in without moving.
        $this$slideInAnimation.setTranslationY($this$slideInAnimation.getHeight());
        $this$slideInAnimation.animate().setDuration((long) 200).translationY((0.0f)).alpha(1.0f).setListener(new SlideInListener()).start();
    }

    public static final boolean rotateToggle(View $this$rotateToggleAction, boolean isClick) {
        Intrinsics.checkNotNull($this$rotateToggleAction);
        // No start call is made; the view's property animator begins this rotation on its own at
        // the next frame.
        $this$rotateToggleAction.animate().setDuration((long) 200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel( Animator animator) {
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
        }).rotation((isClick ? 135.0f : (float) 0));
        // Returns the flag unchanged so the caller can keep it as the toggle state.
        return isClick;
    }

}
