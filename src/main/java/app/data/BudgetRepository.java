/*
 * Declares budget access: the getters hand out holders that the load and check methods fill, while
 * saveBudget writes directly. The load methods take a Kotlin Continuation and return Object, the
 * shape a Kotlin suspend function has when seen from Java.
 */
package app.data;

import com.seldavik.zed.data.models.Budget;

import java.util.List;

import z0.m_2;

/**
 * Repository handling Firebase calls for budgeting.
 */
public interface BudgetRepository {

    m_2<Budget> getBudget();

    m_2<Boolean> getBudgetExists();

    m_2<List<String>> getMonths();

    m_2<List<String>> getYears();

    m_2<Integer> getBudgetAmount();

    m_2<Boolean> getBudgetSaved();

    void saveBudget(String year, String month, Budget budget);

    Object loadMonths(String year, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object loadBudget(String year, String month, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object checkBudgetExists(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
