/*
 * Handles the buttons of AddBudgetActivity, chosen by action: closing the screen, opening a date
 * picker, or validating the form and saving a budget. A valid submit launches
 * AddBudgetSubmitCoroutine with the year and month strings that DatePickerListener stored on the
 * activity. It then disables the submit button and plays the budget-added animation.
 * AddBudgetAnimatorListener closes the activity when that animation ends.
 */
package ui.budgetforms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonClickListener implements View.OnClickListener {
    // 0: close, 1: pick a date, otherwise: submit the budget
    public final int action;
    public final AddBudgetActivity activity;

    public ButtonClickListener(AddBudgetActivity addBudgetActivity, int action) {
        this.action = action;
        this.activity = addBudgetActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: {
                Activity activity = this.activity;
                int defaultValue = AddBudgetActivity.DEFAULT_VALUE;
                // Closes the screen without saving anything.
                activity.finish();
                return;
            }
            case 1: {
                AddBudgetActivity activity = this.activity;
                int defaultValue = AddBudgetActivity.DEFAULT_VALUE;
                // The dialog opens on today's date; Calendar.MONTH is zero-based, as
                // DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerTheme,
                        new DatePickerListener(activity), year, month, dayOfMonth);
                // The dialog buttons exist only once the dialog is shown, so they are recoloured
                // after show.
                datePickerDialog.show();
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                return;
            }
            default: {
                AddBudgetActivity activity = this.activity;
                int defaultValue = AddBudgetActivity.DEFAULT_VALUE;
                // Each TextInputLayout must contain an EditText, or getEditText returns null and
                // reading its text throws.
                EditText titleText = ((TextInputLayout) activity.findViewById(R.id.edt_title)).getEditText();
                String title = titleText.getText().toString();
                EditText amountText = ((TextInputLayout) activity.findViewById(R.id.edt_amount)).getEditText();
                String amount = amountText.getText().toString();
                EditText dateText = ((TextInputLayout) activity.findViewById(R.id.edt_date)).getEditText();
                String date = dateText.getText().toString();
                // Notes come from a plain EditText and are never checked, so an empty note is
                // accepted.
                String notes = ((EditText) activity.findViewById(R.id.edt_notes)).getText().toString();
                boolean valid;
                // All three checks run even after one fails, so every invalid field shows its
                // error at once.
                if (title.length() == 0) {
                    ((TextInputLayout) activity.findViewById(R.id.edt_title)).setError("Enter a title !");
                    valid = false;
                } else {
                    valid = true;
                }
                boolean amountValid;
                try {
                    // Valid only when the amount parses and is above zero. "12.5" passes, "0" and
                    // "-3" fail, "" fails before parsing, and "abc" throws NumberFormatException
                    // and fails.
                    amountValid = !(amount.length() == 0 || Float.parseFloat(amount) <= 0.0F);
                } catch (NumberFormatException e) {
                    amountValid = false;
                }
                if (!amountValid) {
                    ((TextInputLayout) activity.findViewById(R.id.edt_amount)).setError("Invalid amount !");
                    valid = false;
                }
                // Only emptiness is checked here; the text normally comes from DatePickerListener.
                if (date.length() == 0) {
                    ((TextInputLayout) activity.findViewById(R.id.edt_date)).setError("Choose a date !");
                    valid = false;
                }
                // Nothing is saved and no animation plays unless all three checks passed.
                if (valid) {
                    String year = activity.year;
                    // year and month are set only by DatePickerListener; requireNonNull throws
                    // NullPointerException if they were never set.
                    Objects.requireNonNull(year);
                    String month = activity.month;
                    Objects.requireNonNull(month);
                    // Parsed again; the earlier check ensures this succeeds and gives a value
                    // above zero.
                    float parsedAmount = Float.parseFloat(amount);
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // Saving runs in a coroutine on the main dispatcher. The year and
                    // month strings come from the last DatePickerListener call.
                    BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                            new AddBudgetSubmitCoroutine(title, date, parsedAmount, notes, activity, year, month, null));
                    Button submitButton = (MaterialButton) activity.findViewById(R.id.btn_submit);
                    // Stays disabled until AddBudgetAnimatorListener.onAnimationEnd, so another
                    // tap during the animation cannot launch a second save.
                    submitButton.setEnabled(false);
                    ImageView animationView = (LottieAnimationView) activity.findViewById(R.id.budget_added_anim_view);
                    animationView.setVisibility(View.VISIBLE);
                    ViewGroup layout = (ConstraintLayout) activity.findViewById(R.id.constraintLayout);
                    // Dims the form behind the animation; onAnimationCancel restores alpha 1.
                    layout.setAlpha(0.9F);
                    LottieAnimationView playingView = (LottieAnimationView) activity.findViewById(R.id.budget_added_anim_view);
                    playingView.playAnimation();
                    LottieAnimationView listenedView = (LottieAnimationView) activity.findViewById(R.id.budget_added_anim_view);
                    AddBudgetAnimatorListener listener = new AddBudgetAnimatorListener(activity);
                    // A new AddBudgetAnimatorListener is attached on each valid submit; it
                    // finishes the activity when the animation ends.
                    listenedView.addAnimatorListener(listener);
                }
                return;
            }
        }
    }
}
