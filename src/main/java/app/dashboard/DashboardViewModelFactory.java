/*
 * Supplies the dashboard view model to ViewModelProvider by keeping the four repositories it is
 * given and passing them into a new DashboardViewModel on each create call.
 */
package app.dashboard;

import app.data.BudgetRepository;
import app.data.ExpenseRepository;
import app.data.GroupRepository;
import app.data.InsightRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DashboardViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BudgetRepository budgetRepository;

    public final ExpenseRepository expenseRepository;

    public final GroupRepository groupRepository;

    public final InsightRepository utilsRepository;

    /**
     * The parameter order differs from DashboardViewModel's constructor, with the insight
     * repository before the group repository. create() puts them back in order.
     */
    public DashboardViewModelFactory(ExpenseRepository expenseRepository, BudgetRepository budgetRepository, InsightRepository utilsRepository, GroupRepository groupRepository) {
        this.expenseRepository = expenseRepository;
        this.budgetRepository = budgetRepository;
        this.utilsRepository = utilsRepository;
        this.groupRepository = groupRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted, so every request yields a new DashboardViewModel. The cast
        // to T is unchecked, so a request for another class would fail with ClassCastException
        // only where the caller uses the result.
        return (T) new DashboardViewModel(this.expenseRepository, this.budgetRepository, this.groupRepository, this.utilsRepository);
    }
}
