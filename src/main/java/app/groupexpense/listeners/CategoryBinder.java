/*
 * Attaches a CategoryClickListener to one checkbox. It passes the group's ids, the fragment, the
 * view to search and the case index through unchanged.
 */
package app.groupexpense.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

public final class CategoryBinder {
    public static void bindCategoryClick(int[] ids, AddGroupExpenseFragment addGroupExpenseFragment, View view, int caseIndex, CheckBox checkBox) {
        checkBox.setOnClickListener(new CategoryClickListener(ids, addGroupExpenseFragment, view, caseIndex));
    }
}
