package app.groupexpense.listeners;

import com.seldavik.zed.data.models.User;

import java.util.List;

import z0.n_2;

/**
 * Passes a delivered value into the view model: kind 0 goes to currentUser, kind 2 gives the
 * payer's name to paidByName, any other kind goes to groupExpenses.
 */
public final class ViewModelObserver implements n_2 {
    public final int kind;
    public final GroupExpenseViewModel viewModel;

    public ViewModelObserver(GroupExpenseViewModel viewmodel, int kind) {
        this.kind = kind;
        this.viewModel = viewmodel;
    }

    @Override
    public final void d(Object it) {
        switch (kind) {
        case 0:
            this.viewModel.currentUser.k((User) it);
            break;
        case 2:
            this.viewModel.paidByName.setValue(((User) it).getName());
            break;
        default:
            this.viewModel.groupExpenses.k((List) it);
            break;
        }
    }
}
