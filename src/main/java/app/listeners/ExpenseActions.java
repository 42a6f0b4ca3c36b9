package app.listeners;

import com.seldavik.zed.data.models.ExpenseObject;

/**
 * Tap on a listed personal expense.
 */
public interface ExpenseActions {
    void onExpenseClick(ExpenseObject expenseObject);
}
