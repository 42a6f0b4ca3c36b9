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

    Object loadExpenses(String month, nb.d_2<? super kb.m_2> continuation);

    Object loadCategories(nb.d_2<? super kb.m_2> continuation);

    /**
     * A single expense is identified by both month and expenseId, so the same month string must be
     * used to reach it again.
     */
    Object loadExpense(String month, String expenseId, nb.d_2<? super kb.m_2> continuation);

    Object saveExpense(String month, String expenseId, Expense expense, nb.d_2<? super kb.m_2> continuation);

    Object deleteExpense(String month, String expenseId, nb.d_2<? super kb.m_2> continuation);

    /**
     * Details are selected by month and category, not by expense id.
     */
    Object loadExpenseDetails(String month, String category, nb.d_2<? super kb.m_2> continuation);


}
