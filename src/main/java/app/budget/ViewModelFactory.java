package app.budget;

import app.data.BudgetRepository;
import app.data.ExpenseRepository;
import z0.p_2;
import z0.q_2;
import ui.statistics.StatisticsViewModel;

/**
 * Kind 0 builds a BudgetViewModel and any other kind a StatisticsViewModel, both from the same two
 * repositories.
 */
public final class ViewModelFactory extends q_2.c_2 {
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

    @Override // z0.q_2.c_2
    public p_2 a(Class cls) {
        switch (this.kind) {
            case 0:
                return new BudgetViewModel(this.expenseRepository, this.budgetRepository);
            default:
                return new StatisticsViewModel(this.expenseRepository, this.budgetRepository);
        }
    }
}
