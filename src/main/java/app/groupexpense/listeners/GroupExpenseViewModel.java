/*
 * Holds the current user, the group's expenses and the payer's name for the add-expense screen.
 * They are fed by observers attached to the two repositories when the view model is built and
 * detached in onCleared. Each observer copies what it receives into one holder: kind 0 into
 * currentUser, kind 1 into groupExpenses, and kind 2 the user's name into paidByName.
 */
package app.groupexpense.listeners;

import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.User;

import app.data.GroupRepository;
import app.data.UserRepository2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import z0.m_2;
import androidx.lifecycle.ViewModel;

public final class GroupExpenseViewModel extends ViewModel {
    public final GroupRepository repository;
    public final m_2<User> currentUser;
    public final m_2<List<GroupExpenseWithKey>> groupExpenses;
    public final UserRepository2 dataSource;
    /**
     * Starts as an empty string and keeps it until the repository first delivers a payer.
     */
    public final MutableStateFlow<String> paidByName;
    // The user repository and the open group's repository outlive this view model, so onCleared
    // removes these.
    public final ViewModelObserver userObserver = new ViewModelObserver(this, 0);
    public final ViewModelObserver expensesObserver = new ViewModelObserver(this, 1);
    public final ViewModelObserver profileObserver = new ViewModelObserver(this, 2);

    public GroupExpenseViewModel(GroupRepository repository, UserRepository2 dataSource) {
        super();
        this.repository = repository;
        this.dataSource = dataSource;
        this.currentUser = new m_2<>();
        this.groupExpenses = new m_2<>();
        this.paidByName = StateFlowKt.MutableStateFlow("");
        // The observer fields are initialized before this constructor body runs. The instances
        // handed to f here are therefore the same ones onCleared removes.
        this.dataSource.getUserLiveData().f(userObserver);
        this.repository.getGroupExpenses().f(expensesObserver);
        this.repository.getPaidByUser().f(profileObserver);
    }

    @Override
    protected void onCleared() {
        dataSource.getUserLiveData().removeObserver(userObserver);
        repository.getGroupExpenses().removeObserver(expensesObserver);
        repository.getPaidByUser().removeObserver(profileObserver);
    }
}
