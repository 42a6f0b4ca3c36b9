/*
 * Holds the budget repository for the add-budget screen and observes its budget-saved source for
 * as long as the view model lives. The observer is added in the constructor and removed in
 * onCleared.
 */
package ui.budgetforms;

import app.data.BudgetRepository;

import z0.m_2;
import androidx.lifecycle.ViewModel;

import zed.dispatch.DispatchingCallback;

public final class BudgetViewModel extends ViewModel {
    public final BudgetRepository repository;
    public final m_2<Boolean> submitting;
    private final DispatchingCallback savedObserver = new DispatchingCallback(this);

    public BudgetViewModel(BudgetRepository repository) {
        this.repository = repository;
        submitting = new m_2<>();
        // Must pair with the removeObserver in onCleared, or the repository would keep the
        // observer after the model is cleared.
        repository.getBudgetSaved().addObserver(savedObserver);
    }

    @Override
    protected void onCleared() {
        repository.getBudgetSaved().removeObserver(savedObserver);
    }
}
