package app.groupui;

import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.GroupExpenseWithKey;

import app.data.GroupRepository;

import java.util.List;

import z0.m_2;
import androidx.lifecycle.ViewModel;

/**
 * Holds the open group and its expenses for the group home screen, filled from the repository
 * through GroupLiveDataObserver.
 */
public final class GroupHomeViewModel extends ViewModel {
    public final GroupRepository repository;
    public final m_2<List<GroupExpenseWithKey>> expenseListLiveData;
    public final m_2<Group> groupLiveData;
    public final m_2<Boolean> updateSnackBarLiveData;
    // The open group's repository outlives this view model, so onCleared removes these.
    public final GroupLiveDataObserver expensesObserver = new GroupLiveDataObserver(this, 0);
    public final GroupLiveDataObserver groupObserver = new GroupLiveDataObserver(this, 1);

    public GroupHomeViewModel(GroupRepository repository) {
        super();
        this.repository = repository;
        this.expenseListLiveData = new m_2<>();
        this.groupLiveData = new m_2<>();
        this.updateSnackBarLiveData = new m_2<>();
        this.repository.getGroupExpenses().f(expensesObserver);
        this.repository.getGroup().f(groupObserver);
    }

    @Override
    protected void onCleared() {
        repository.getGroupExpenses().removeObserver(expensesObserver);
        repository.getGroup().removeObserver(groupObserver);
    }
}
