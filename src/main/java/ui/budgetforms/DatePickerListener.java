/*
 * Receives the date picked in a DatePickerDialog and writes it to one of three screens, chosen by
 * the targetType that the matching constructor sets. For each target it formats the picked day
 * three ways: as a full date, a month abbreviation and a year. It stores them in the target's
 * date, month and year fields and shows the full date in its edt_date field. ButtonClickListener
 * passes the stored month and year strings to the budget save.
 */
package ui.budgetforms;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    // 0: AddBudgetActivity, 1: AddExpenseActivity, 2: AddGroupExpenseFragment
    public final int targetType;
    /**
     * Only the constructors set this, each with its matching targetType, so the cast in onDateSet
     * always matches the object's type.
     */
    public final Object target;

    public DatePickerListener(AddExpenseActivity addExpenseActivity) {
        this.targetType = 1;
        this.target = addExpenseActivity;
    }

    public DatePickerListener(AddGroupExpenseFragment addGroupExpenseFragment) {
        this.targetType = 2;
        this.target = addGroupExpenseFragment;
    }

    public DatePickerListener(AddBudgetActivity addBudgetActivity) {
        this.targetType = 0;
        this.target = addBudgetActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.targetType) {
            case 0: {
                AddBudgetActivity activity = (AddBudgetActivity) this.target;
                int defaultValue = AddBudgetActivity.DEFAULT_VALUE;
                Calendar dateCalendar = Calendar.getInstance();
                // Zeroing first fixes the fields that set(year, month, day) leaves alone, so the
                // time of day does not come from the current clock.
                dateCalendar.setTimeInMillis(0L);
                // month comes zero-based from the dialog and goes straight to Calendar, which uses
                // the same numbering: 0 is January.
                dateCalendar.set(year, month, dayOfMonth);
                Date date = dateCalendar.getTime();
                // The format gives a two-digit day, the abbreviated month name in the default
                // locale and a four-digit year, joined by hyphens. This text fills edt_date, which
                // ButtonClickListener reads as the budget's date.
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                activity.date = formattedDate;
                // A separate Calendar set to the same day feeds the month format; it gives the
                // same instant as the first.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTimeInMillis(0L);
                monthCalendar.set(year, month, dayOfMonth);
                Date monthDate = monthCalendar.getTime();
                // MMM gives only the abbreviated month name, which ButtonClickListener passes to
                // saveBudget as the month key.
                String formattedMonth = new SimpleDateFormat("MMM").format(monthDate);
                activity.month = formattedMonth;
                Calendar yearCalendar = Calendar.getInstance();
                yearCalendar.setTimeInMillis(0L);
                yearCalendar.set(year, month, dayOfMonth);
                Date yearDate = yearCalendar.getTime();
                // yyyy gives the four-digit year that is used as the year key.
                String formattedYear = new SimpleDateFormat("yyyy").format(yearDate);
                activity.year = formattedYear;
                EditText editText = ((TextInputLayout) activity.findViewById(R.id.edt_date)).getEditText();
                // Shows the stored full date, so the field text and activity.date stay the same.
                editText.setText(activity.date);
                return;
            }
            case 1: {
                // Same steps for AddExpenseActivity, writing its own date, month and year fields
                // and its own edt_date field.
                AddExpenseActivity activity = (AddExpenseActivity) this.target;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTimeInMillis(0L);
                dateCalendar.set(year, month, dayOfMonth);
                Date date = dateCalendar.getTime();
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                activity.date = formattedDate;
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTimeInMillis(0L);
                monthCalendar.set(year, month, dayOfMonth);
                Date monthDate = monthCalendar.getTime();
                String formattedMonth = new SimpleDateFormat("MMM").format(monthDate);
                activity.month = formattedMonth;
                Calendar yearCalendar = Calendar.getInstance();
                yearCalendar.setTimeInMillis(0L);
                yearCalendar.set(year, month, dayOfMonth);
                Date yearDate = yearCalendar.getTime();
                String formattedYear = new SimpleDateFormat("yyyy").format(yearDate);
                activity.year = formattedYear;
                EditText editText = ((TextInputLayout) activity.findViewById(R.id.edt_date)).getEditText();
                editText.setText(activity.date);
                return;
            }
            // Any targetType other than 0 or 1 lands here; only the fragment constructor sets 2.
            default: {
                AddGroupExpenseFragment fragment = (AddGroupExpenseFragment) this.target;
                AddGroupExpenseFragment.Companion companion = AddGroupExpenseFragment.Companion;
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTimeInMillis(0L);
                dateCalendar.set(year, month, dayOfMonth);
                Date date = dateCalendar.getTime();
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                fragment.date = formattedDate;
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTimeInMillis(0L);
                monthCalendar.set(year, month, dayOfMonth);
                Date monthDate = monthCalendar.getTime();
                String formattedMonth = new SimpleDateFormat("MMM").format(monthDate);
                fragment.month = formattedMonth;
                Calendar yearCalendar = Calendar.getInstance();
                yearCalendar.setTimeInMillis(0L);
                yearCalendar.set(year, month, dayOfMonth);
                Date yearDate = yearCalendar.getTime();
                String formattedYear = new SimpleDateFormat("yyyy").format(yearDate);
                fragment.year = formattedYear;
                // The edt_date field is looked up under fragment.getView(), not through an Activity.
                View view = fragment.getView();
                // Requires the fragment to have a view; otherwise the lookup yields null and
                // getEditText throws NullPointerException.
                EditText editText = ((TextInputLayout) (view == null ? null : view.findViewById(R.id.edt_date)))
                        .getEditText();
                // Fills the field with the stored full date, as in the two activity cases.
                editText.setText(fragment.date);
                return;
            }
        }
    }
}
