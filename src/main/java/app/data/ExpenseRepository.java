package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.data.models.ExpenseObject;

import java.util.List;
import java.util.Map;

/**
 * Repository responsible for expense handling.
 */
public interface ExpenseRepository {

    /**
     * The observables below are read-only views. Changes come through the operations at the end.
     */
    LiveData<List<Expense>> getExpenses();

    LiveData<List<String>> getCategoryIds();

    LiveData<List<String>> getCategoryNames();

    LiveData<List<ExpenseObject>> getExpenseObjects();

    LiveData<ExpenseObject> getSelectedExpense();

    LiveData<Map<String, Integer>> getAmountsByCategory();

    LiveData<Integer> getTotalAmount();

    LiveData<Boolean> isLoading();

    Object loadExpenses(String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object loadCategories(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * A single expense is identified by both month and expenseId, so the same month string must be
     * used to reach it again.
     */
    Object loadExpense(String month, String expenseId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object saveExpense(String month, String expenseId, Expense expense, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object loadHighestExpense(String month, String expenseId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Details are selected by month and category, not by expense id.
     */
    Object loadExpenseDetails(String month, String category, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);


}
