/*
 * Reacts to the end or cancellation of the budget-added animation on AddBudgetActivity. Cancelling
 * restores the layout's opacity and hides the animation view. Ending hides the view, re-enables
 * the submit button and closes the activity. Start and repeat do nothing.
 */
package ui.budgetforms;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;

public final class AddBudgetAnimatorListener implements Animator.AnimatorListener {
    public final AddBudgetActivity activity;

    public AddBudgetAnimatorListener(AddBudgetActivity addBudgetActivity) {
        this.activity = addBudgetActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findViewById(
                R.id.constraintLayout);
        // Undoes the 0.9 alpha that ButtonClickListener sets when a submit starts.
        constraintLayout.setAlpha(1.0f);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(
                R.id.budget_added_anim_view);
        // The cancel path hides the animation but leaves the submit button as it is.
        lottieAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(
                R.id.budget_added_anim_view);
        lottieAnimationView.setVisibility(View.INVISIBLE);
        MaterialButton materialButton = (MaterialButton) activity.findViewById(
                R.id.btn_submit);
        // Re-enabled before finish, pairing with the disable in ButtonClickListener.
        materialButton.setEnabled(true);
        // The activity closes only after the animation ends, not at the moment the save is
        // launched.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
