/*
 * Holds the budget screen's state in seven holders and keeps them filled from two repositories.
 * The constructor builds the holders, then registers one SummaryObserver per repository source,
 * each with its own kind, so every value a source emits is copied into the matching holder, for
 * example getBudgetExists into loading and getBudgetAmount into budgetLimit.
 */
package app.budget;

import com.seldavik.zed.data.models.Budget;
import com.seldavik.zed.data.models.ExpenseObject;

import java.util.List;

import app.data.BudgetRepository;
import app.data.ExpenseRepository;
import z0.m_2;
import androidx.lifecycle.ViewModel;

public final class BudgetViewModel extends ViewModel {
    public final BudgetRepository budgetRepository;
    public final m_2<List<String>> months;
    public final m_2<Budget> budget;
    public final m_2<Integer> budgetLimit;
    public final m_2<List<ExpenseObject>> expenses;
    public final m_2<Boolean> loading;
    public final m_2<List<String>> years;
    public final ExpenseRepository expenseRepository;
    public final m_2<Integer> spent;

    public BudgetViewModel(ExpenseRepository expenseRepository, BudgetRepository budgetRepository) {
        super();
        t6.e_2.o(expenseRepository, "expenseRepository");
        t6.e_2.o(budgetRepository, "budgetRepository");
        this.expenseRepository = expenseRepository;
        this.budgetRepository = budgetRepository;
        this.loading = new m_2<>();
        this.years = new m_2<>();
        this.months = new m_2<>();
        this.budget = new m_2<>();
        this.expenses = new m_2<>();
        this.spent = new m_2<>();
        this.budgetLimit = new m_2<>();
        // The holders are all built above before any observer is registered, because each observer
        // writes into one of them.
        budgetRepository.getBudgetExists().f(new SummaryObserver(this, 0));
        budgetRepository.getYears().f(new SummaryObserver(this, 1));
        budgetRepository.getMonths().f(new SummaryObserver(this, 2));
        budgetRepository.getBudget().f(new SummaryObserver(this, 3));
        // The expense sources are registered through observeForever, unlike the budget sources.
        expenseRepository.getExpenseObjects().observeForever(new SummaryObserver(this, 4));
        expenseRepository.getTotalAmount().observeForever(new SummaryObserver(this, 5));
        budgetRepository.getBudgetAmount().f(new SummaryObserver(this, 6));
    }
}
