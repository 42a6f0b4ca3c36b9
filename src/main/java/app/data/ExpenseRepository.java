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

    LiveData<List<String>> getMonths();

    LiveData<List<String>> getYears();

    LiveData<List<ExpenseObject>> getExpenseObjects();

    LiveData<ExpenseObject> getSelectedExpense();

    LiveData<Map<String, Integer>> getAmountsByCategory();

    LiveData<Integer> getTotalAmount();

    LiveData<Boolean> isLoading();

    Object loadMonths(String year, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object loadYears(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * A month is identified by both year and month, so the same year string must be
     * used to reach it again.
     */
    Object loadExpense(String year, String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object saveExpense(String year, String month, Expense expense, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object loadHighestExpense(String year, String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Details are selected by year and month, not by expense id.
     */
    Object loadExpenseDetails(String year, String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);


}
