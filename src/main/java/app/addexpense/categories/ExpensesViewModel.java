package app.addexpense.categories;

import com.seldavik.zed.data.models.Expense;

import app.data.ExpenseRepository;
import app.observers.ExpensesObserver;

import java.util.List;

import z0.m_2;
import z0.p_2;

public final class ExpensesViewModel extends p_2 {
    public final ExpenseRepository repository;
    public final m_2<List<Expense>> _expenses = new m_2<>();

    public ExpensesViewModel(ExpenseRepository repository) {
        this.repository = repository;
        // Subscribes in the constructor, so expenses are observed from creation onward; the
        // observer receives this view model.
        repository.getExpenses().observeForever(new ExpensesObserver(this));
    }
}
