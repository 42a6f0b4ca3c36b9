package app.addexpense.categories;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.data.models.ExpenseObject;

import app.data.ExpenseRepository;
import zed.dispatch.DispatchingCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import z0.m_2;
import androidx.lifecycle.ViewModel;

public final class ExpensesViewModel extends ViewModel {
    public final ExpenseRepository repository;
    public final m_2<List<Expense>> expenses = new m_2<>();
    public final LiveData<List<String>> yearsLiveData;
    public final LiveData<List<String>> monthList;
    public final LiveData<List<ExpenseObject>> expensesLiveData;
    /** Relays the repository's expenses into expenses until the view model is cleared. */
    public final DispatchingCallback expensesObserver = new DispatchingCallback(this);

    public ExpensesViewModel(ExpenseRepository repository) {
        this.repository = repository;
        this.yearsLiveData = repository.getYears();
        this.monthList = repository.getMonths();
        this.expensesLiveData = repository.getExpenseObjects();
        // Subscribes in the constructor, so expenses are observed from creation onward; the
        // observer receives this view model.
        repository.getExpenses().observeForever(expensesObserver);
    }

    @Override
    protected void onCleared() {
        repository.getExpenses().removeObserver(expensesObserver);
    }

    /** Loads the years that hold expenses into yearsLiveData. */
    public Object loadYears(Continuation<? super Unit> continuation) {
        return repository.loadYears(continuation);
    }

    /** Loads the months of a year that hold expenses into monthList. */
    public Object loadMonths(String year, Continuation<? super Unit> continuation) {
        return repository.loadMonths(year, continuation);
    }

    /** Loads the expenses of one month into expensesLiveData. */
    public Object getExpenseDetails(String year, String month, Continuation<? super Unit> continuation) {
        return repository.loadExpenseDetails(year, month, continuation);
    }
}
