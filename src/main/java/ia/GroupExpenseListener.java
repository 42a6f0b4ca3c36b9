package ia;

import com.seldavik.zed.data.models.GroupExpenseWithKey;

/**
 * Told when a row of a group's expense list is tapped, with the group's key and the keyed expense.
 */
public interface GroupExpenseListener {
    void onExpenseClick(String groupKey, GroupExpenseWithKey groupExpense);
}
