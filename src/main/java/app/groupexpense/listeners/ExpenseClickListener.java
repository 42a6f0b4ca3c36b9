/*
 * Handles every click on the add-group-expense form, with one listener instance per control told
 * apart by the type given at construction. Types 0 to 3 go back, open the paid-by dialog, open the
 * split-between sheet or open a date picker, and any other type validates the whole form and
 * submits it. Every branch reads from and writes to the owning fragment: its nav controller, its
 * paid-by dialog, its splits list, its category and payment mode, its payer number and its split
 * expenses. Opening the split sheet needs a positive amount already typed. Submitting needs a
 * payer number and a non-empty split list already stored on the fragment.
 */
package app.groupexpense.listeners;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.SplitExpenseObject;
import com.seldavik.zed.data.models.SplitModel;
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

import split.SplitBetweenBottomSheet;
import ui.budgetforms.DatePickerListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no state beyond its two final fields, so one fragment can own several listeners that
 * differ only in type.
 */
public final class ExpenseClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 3, negatives included, all reach the submit
     * branch.
     */
    public final int type;
    /**
     * Every branch reads views and fields from this fragment, so it must have a view when a click
     * arrives.
     */
    public final AddGroupExpenseFragment fragment;

    public ExpenseClickListener(AddGroupExpenseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Every branch returns or throws, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        // type selects which control of the add-expense form was clicked
        switch (this.type) {
            // Back control: moves up one destination in the navigation graph.
            case 0:
                AddGroupExpenseFragment addGroupExpenseFragment = this.fragment;
                AddGroupExpenseFragment.Companion companion = AddGroupExpenseFragment.Companion;
                t6.e_2.o(addGroupExpenseFragment, "this$0");
                NavController navController = addGroupExpenseFragment.navController;
                // The fragment must have set navController before this click; a null one ends the
                // branch by throwing instead of navigating.
                if (navController != null) {
                    navController.navigateUp();
                    return;
                } else {
                    t6.e_2.z("navController");
                    throw null;
                }
            // Paid-by field: shows the fragment's stored paid-by dialog, and does nothing when
            // that dialog is already visible.
            case 1:
                AddGroupExpenseFragment addGroupExpenseFragment2 = this.fragment;
                AddGroupExpenseFragment.Companion companion2 = AddGroupExpenseFragment.Companion;
                t6.e_2.o(addGroupExpenseFragment2, "this$0");
                Fragment paidByDialog = addGroupExpenseFragment2.paidByDialogFragment;
                if (paidByDialog == null) {
                    t6.e_2.z("paidByDialogFragment");
                    throw null;
                } else if (!paidByDialog.isVisible()) {
                    Fragment paidByDialog2 = addGroupExpenseFragment2.paidByDialogFragment;
                    if (paidByDialog2 == null) {
                        t6.e_2.z("paidByDialogFragment");
                        throw null;
                    }
                    // Request code 1 is set before show() and differs from the 0 given to the
                    // split sheet, so results from the two can be told apart by code.
                    paidByDialog2.setTargetFragment(addGroupExpenseFragment2, 1);
                    androidx.fragment.app.DialogFragment paidByDialog3 = addGroupExpenseFragment2.paidByDialogFragment;
                    if (paidByDialog3 != null) {
                        paidByDialog3.show(addGroupExpenseFragment2.getParentFragmentManager(), "dialog");
                        return;
                    } else {
                        t6.e_2.z("paidByDialogFragment");
                        throw null;
                    }
                } else {
                    return;
                }
            // Split field: builds a new split-between sheet from the current splits list and the
            // typed amount.
            case 2:
                AddGroupExpenseFragment addGroupExpenseFragment3 = this.fragment;
                AddGroupExpenseFragment.Companion companion3 = AddGroupExpenseFragment.Companion;
                t6.e_2.o(addGroupExpenseFragment3, "this$0");
                View view2 = addGroupExpenseFragment3.getView();
                // The fragment's view must be non-null here; a null view leaves the cast null and
                // getEditText throws NullPointerException.
                EditText editText = ((TextInputLayout) (view2 == null ? null : view2.findViewById(R.id.edt_amount))).getEditText();
                t6.e_2.l(editText);
                // For "12.5" toFloatOrNull gives 12.5 and the flag stays true; for "" or "abc" it
                // gives null and the flag turns false.
                boolean hasAmount = true;
                // An empty amount, or one that is not a number such as a lone ".", skips straight
                // to the toast below.
                if (kotlin.text.StringsKt.toFloatOrNull(editText.getText().toString()) == null) {
                    hasAmount = false;
                }
                if (hasAmount) {
                    View view3 = addGroupExpenseFragment3.getView();
                    EditText editText2 = ((TextInputLayout) (view3 == null ? null : view3.findViewById(R.id.edt_amount))).getEditText();
                    t6.e_2.l(editText2);
                    // The amount must parse as a number greater than zero; 0 or a negative value
                    // also falls through to the toast.
                    if (Float.parseFloat(editText2.getText().toString()) > 0) {
                        // The amount is read from the field again and is the same text tested
                        // above, so "12.5" reaches the sheet as 12.5f.
                        List<SplitModel> list = addGroupExpenseFragment3.splits;
                        View view4 = addGroupExpenseFragment3.getView();
                        EditText editText3 = ((TextInputLayout) (view4 != null ? view4.findViewById(R.id.edt_amount) : null)).getEditText();
                        t6.e_2.l(editText3);
                        SplitBetweenBottomSheet splitBetweenBottomSheet = new SplitBetweenBottomSheet(list, Float.parseFloat(editText3.getText().toString()));
                        // Target request code 0 links results from this sheet back to the
                        // fragment.
                        splitBetweenBottomSheet.setTargetFragment(addGroupExpenseFragment3, 0);
                        // As with the paid-by dialog, the sheet is shown only when isVisible() returns
                        // false.
                        if (!splitBetweenBottomSheet.isVisible()) {
                            splitBetweenBottomSheet.show(addGroupExpenseFragment3.getParentFragmentManager(), "dialog");
                            return;
                        }
                        return;
                    }
                }
                // Reached for an empty amount or one of 0 or less.
                Toast.makeText(addGroupExpenseFragment3.requireContext(), "Please enter a valid amount first", Toast.LENGTH_SHORT).show();
                return;
            // Date field: opens a themed date picker preset to today, with a DatePickerListener
            // built around the fragment taking the chosen date.
            case 3:
                AddGroupExpenseFragment addGroupExpenseFragment4 = this.fragment;
                AddGroupExpenseFragment.Companion companion4 = AddGroupExpenseFragment.Companion;
                t6.e_2.o(addGroupExpenseFragment4, "this$0");
                Calendar instance = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month is
                // zero-based, so March gives 2, the form DatePickerDialog takes.
                int i2 = instance.get(1);
                int i3 = instance.get(2);
                int i4 = instance.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(addGroupExpenseFragment4.requireContext(), R.style.DatePickerTheme, new DatePickerListener(addGroupExpenseFragment4), i2, i3, i4);
                datePickerDialog.show();
                // The buttons exist only after show(), so they are coloured afterwards; these two
                // are the negative and positive buttons.
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(addGroupExpenseFragment4.requireContext(), R.color.colorAccent));
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(addGroupExpenseFragment4.requireContext(), R.color.colorAccent));
                return;
            // Save control: checks every field, marks each bad one with an error, and creates the
            // expense only when all checks pass.
            default:
                AddGroupExpenseFragment addGroupExpenseFragment5 = this.fragment;
                AddGroupExpenseFragment.Companion companion5 = AddGroupExpenseFragment.Companion;
                t6.e_2.o(addGroupExpenseFragment5, "this$0");
                View view5 = addGroupExpenseFragment5.getView();
                EditText editText4 = ((TextInputLayout) (view5 == null ? null : view5.findViewById(R.id.edt_title))).getEditText();
                t6.e_2.l(editText4);
                // All six form values are read as raw strings; notes is a plain EditText rather
                // than a TextInputLayout, so it is cast directly.
                String obj = editText4.getText().toString();
                View view6 = addGroupExpenseFragment5.getView();
                EditText editText5 = ((TextInputLayout) (view6 == null ? null : view6.findViewById(R.id.edt_amount))).getEditText();
                t6.e_2.l(editText5);
                String obj2 = editText5.getText().toString();
                View view7 = addGroupExpenseFragment5.getView();
                EditText editText6 = ((TextInputLayout) (view7 == null ? null : view7.findViewById(R.id.edt_date))).getEditText();
                t6.e_2.l(editText6);
                String obj3 = editText6.getText().toString();
                View view8 = addGroupExpenseFragment5.getView();
                String obj4 = ((EditText) (view8 == null ? null : view8.findViewById(R.id.edt_notes))).getText().toString();
                View view9 = addGroupExpenseFragment5.getView();
                EditText editText7 = ((TextInputLayout) (view9 == null ? null : view9.findViewById(R.id.edt_paid_by))).getEditText();
                t6.e_2.l(editText7);
                String obj5 = editText7.getText().toString();
                View view10 = addGroupExpenseFragment5.getView();
                EditText editText8 = ((TextInputLayout) (view10 == null ? null : view10.findViewById(R.id.edt_split))).getEditText();
                t6.e_2.l(editText8);
                String obj6 = editText8.getText().toString();
                // category and paymentMode must be non-null here; they are stored lowercased in
                // the default locale, so "Food" becomes "food", before any check runs, which means
                // this happens even when the form is rejected.
                String str = addGroupExpenseFragment5.category;
                t6.e_2.l(str);
                Locale locale = Locale.getDefault();
                t6.e_2.m(locale, "getDefault()");
                String lowerCase = str.toLowerCase(locale);
                t6.e_2.m(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                addGroupExpenseFragment5.expenseCategory = lowerCase;
                String str2 = addGroupExpenseFragment5.paymentMode;
                t6.e_2.l(str2);
                Locale locale2 = Locale.getDefault();
                t6.e_2.m(locale2, "getDefault()");
                String lowerCase2 = str2.toLowerCase(locale2);
                t6.e_2.m(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                addGroupExpenseFragment5.expenseMode = lowerCase2;
                // Each check clears the flag instead of returning, so one click marks every
                // failing field at once; an empty title and an amount of "0" both get errors.
                boolean valid = true;
                if (obj.length() == 0) {
                    View view11 = addGroupExpenseFragment5.getView();
                    ((TextInputLayout) (view11 == null ? null : view11.findViewById(R.id.edt_title))).setError("Enter a title !");
                    valid = false;
                }
                // The number test comes first so parseFloat never sees an empty string or a lone
                // "."; amounts such as 0 or -5 fail.
                if ((kotlin.text.StringsKt.toFloatOrNull(obj2) == null) || Float.parseFloat(obj2) <= 0.0f) {
                    View view12 = addGroupExpenseFragment5.getView();
                    ((TextInputLayout) (view12 == null ? null : view12.findViewById(R.id.edt_amount))).setError("Invalid amount !");
                    valid = false;
                }
                if (obj3.length() == 0) {
                    View view13 = addGroupExpenseFragment5.getView();
                    ((TextInputLayout) (view13 == null ? null : view13.findViewById(R.id.edt_date))).setError("Choose a date !");
                    valid = false;
                }
                // Payer text alone is not enough; paidByPhoneNum on the fragment must also be set.
                if (obj5.length() == 0 || addGroupExpenseFragment5.paidByPhoneNum == null) {
                    View view14 = addGroupExpenseFragment5.getView();
                    ((TextInputLayout) (view14 == null ? null : view14.findViewById(R.id.edt_paid_by))).setError("Choose a payer !");
                    valid = false;
                }
                // Participants fail when the split field is empty, or when the fragment's
                // splitExpenses list, which must then be non-null, has no entries.
                if (obj6.length() == 0) {
                    View view15 = addGroupExpenseFragment5.getView();
                    ((TextInputLayout) (view15 == null ? null : view15.findViewById(R.id.edt_split))).setError("Choose the participants !");
                    valid = false;
                } else {
                    List<SplitExpenseObject> participants = addGroupExpenseFragment5.splitExpenses;
                    t6.e_2.l(participants);
                    if (participants.isEmpty()) {
                        View view16 = addGroupExpenseFragment5.getView();
                        ((TextInputLayout) (view16 == null ? null : view16.findViewById(R.id.edt_split))).setError("Choose the participants !");
                        valid = false;
                    }
                }
                // Parsing obj2 here cannot throw, because the amount check above passed before
                // valid could stay true.
                if (valid) {
                    Float.parseFloat(obj2);
                    boolean notesEmpty = obj4.length() == 0;
                    String str3 = addGroupExpenseFragment5.expenseCategory;
                    t6.e_2.l(str3);
                    float parseFloat = Float.parseFloat(obj2);
                    String str4 = addGroupExpenseFragment5.expenseMode;
                    t6.e_2.l(str4);
                    String str5 = addGroupExpenseFragment5.paidByPhoneNum;
                    t6.e_2.l(str5);
                    List<SplitExpenseObject> list2 = addGroupExpenseFragment5.splitExpenses;
                    t6.e_2.l(list2);
                    // The expense is built from the validated title, amount, date, payer and split
                    // list with the lowercased category and mode, and the added animation plays
                    // only after it.
                    addGroupExpenseFragment5.createGroupExpenseObject(obj, str3, parseFloat, obj3, str4, notesEmpty ? "" : obj4, str5, list2);
                    addGroupExpenseFragment5.playExpenseAddedAnimation();
                    return;
                }
                // When any check failed nothing is created, and the errors set above stay shown on
                // their fields.
                return;
        }
    }
}
