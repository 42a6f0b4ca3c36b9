/*
 * Builds a view model on the same two repositories given at construction. The kind fixed in the
 * constructor picks which: 0 gives a BudgetViewModel, and any other kind a StatisticsViewModel.
 */
package app.budget;

import app.data.BudgetRepository;
import app.data.ExpenseRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ui.statistics.StatisticsViewModel;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final BudgetRepository budgetRepository;
    public final ExpenseRepository expenseRepository;
    public final int kind;

    public ViewModelFactory(ExpenseRepository expenseRepository, BudgetRepository budgetRepository, int i10) {
        super();
        this.kind = i10;
        if (i10 != 1) {
            this.expenseRepository = expenseRepository;
            this.budgetRepository = budgetRepository;
            return;
        }
        this.expenseRepository = expenseRepository;
        this.budgetRepository = budgetRepository;
    }

    @Override
    public ViewModel create(Class cls) {
        // The requested class is not read, so a caller must use the factory whose kind matches the
        // class it asks for; each call builds a new instance.
        switch (this.kind) {
            case 0:
                return new BudgetViewModel(this.expenseRepository, this.budgetRepository);
            default:
                return new StatisticsViewModel(this.expenseRepository, this.budgetRepository);
        }
    }
}
