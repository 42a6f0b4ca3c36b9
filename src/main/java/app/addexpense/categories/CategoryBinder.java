package app.addexpense.categories;

import android.view.View;
import android.widget.CheckBox;

import com.seldavik.zed.ui.addExpense.AddExpenseActivity;

import t6.e_2;

public final class CategoryBinder {
    /**
     * Attaches a listener for option to checkBox and returns the view activity.findViewById gives for
     * nextViewId, not checkBox itself.
     */
    public static View bindCategory(CheckBox checkBox, int[] ids, AddExpenseActivity activity, int option, int nextViewId) {
        e_2.l(checkBox);
        checkBox.setOnClickListener(new CategoryClickListener(ids, activity, option));
        return activity.findViewById(nextViewId);
    }
}
