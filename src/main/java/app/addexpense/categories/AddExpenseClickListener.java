/*
 * Handles clicks in AddExpenseActivity, where the action number chosen at construction picks one
 * of three branches: close the screen, open a date picker, or validate and submit the form.
 * Submission reads the form's views, writes the activity's title and note fields, marks each
 * invalid field with an error, and only when every check passes builds the expense and then plays
 * the added animation.
 */
package app.addexpense.categories;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;
import ui.budgetforms.DatePickerListener;

import java.util.Calendar;
import java.util.Locale;

import androidx.core.content.ContextCompat;

/*  Represents code to run on different view
*   clicks in AddExpenseActivity
*
*   action:
*       0:          close the activity
*       1:          pick a date
*       otherwise:  validate the inputs and submit the expense
*
* */
public final class AddExpenseClickListener implements View.OnClickListener{

    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls to the submit branch.
     */
    public final int action;
    /**
     * Shared activity whose views are read and whose fields are written on submit.
     */
    public final AddExpenseActivity activity;

    public AddExpenseClickListener(AddExpenseActivity activity, int action){
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action){

            // Close activity
            case (0):
                activity.finish();
                break;


            case (1):

                // Calendar months are zero-based, as DatePickerDialog expects, so the dialog opens
                // on today's date without adjustment.
                final Calendar  calendar   = Calendar.getInstance();
                final int       year       = calendar.get(Calendar.YEAR);
                final int       month      = calendar.get(Calendar.MONTH);
                final int       day        = calendar.get(Calendar.DAY_OF_MONTH);
                // DatePickerListener receives the chosen date and the dialog theme styles it.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity,
                        R.style.DatePickerTheme,
                        new DatePickerListener(activity),
                        year,
                        month,
                        day
                );

                // showing datePicker
                datePickerDialog.show();

                // tint the dialog buttons with the accent color
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(activity, R.color.colorAccent));
                // The dialog's buttons are created by show(), so this tinting must come after
                // show() or getButton would return null.
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(activity, R.color.colorAccent));

                break;

            default:

                // retrieve input fields text
                final String title   = ((TextInputLayout) activity.findViewById(R.id.edt_title)).
                        getEditText().getText().toString();
                final String amount  = ((TextInputLayout) activity.findViewById(R.id.edt_amount)).
                        getEditText().getText().toString();
                final String date    = ((TextInputLayout) activity.findViewById(R.id.edt_date)).
                        getEditText().getText().toString();
                // Notes sit in a plain EditText and are optional, so they are read but never
                // validated.
                final String notes   = ((EditText) activity.findViewById(R.id.edt_notes)).getText().toString();

                // These activity fields are overwritten with the lowercased category and payment
                // mode on every submit click, even when validation later fails.
                activity.title = activity.category.toLowerCase(Locale.getDefault());
                activity.note  = activity.paymentMode.toLowerCase(Locale.getDefault());

                // checking for empty or invalid values
                boolean validAdjustment = true;

                // All three checks run without returning early, so every bad field shows its error
                // at once; a title of only spaces passes this length test.
                if(title.length() == 0) {
                    validAdjustment = false;
                    ((TextInputLayout) activity.findViewById(R.id.edt_title)).setError("Enter a title !");
                }

                // The number check comes first so that Float.parseFloat never sees an empty
                // string or a lone "." or sign, which would throw NumberFormatException; amounts of
                // zero or below are rejected too.
                if(kotlin.text.StringsKt.toFloatOrNull(amount) == null || Float.parseFloat(amount) <= 0){
                    validAdjustment = false;
                    ((TextInputLayout) activity.findViewById(R.id.edt_amount)).setError(
                            "Invalid amount !"
                    );
                }

                // The date field is filled through the picker, so only emptiness is checked.
                if(date.length() == 0){
                    validAdjustment = false;
                    ((TextInputLayout) activity.findViewById(R.id.edt_date)).setError("Choose a date !");
                }

                if(validAdjustment){

                    // intermediate expense object storage
                    final boolean notesEmpty = notes.length() == 0;
                    // Parsing again is safe because the amount check passed, for example "12.5"
                    // gives 12.5f.
                    activity.createExpenseObject(
                            title,
                            activity.title,
                            Float.parseFloat(amount),
                            date,
                            activity.note,
                            notesEmpty ?  "" : notes
                    );

                    // Plays the animation only after the expense object has been built.
                    activity.showExpenseAddedAnimation();
                }

                break;
        }
    }
}
