/*
 * Passes each value received in d to one of three LiveData fields on GroupHomeViewModel, chosen by
 * the mode fixed at construction: 0 for the expense list, 1 for the group, and any other value for
 * the snackbar flag.
 */
package app.groupui;

import com.seldavik.zed.data.models.Group;

import java.util.List;

import z0.n_2;

public final class GroupLiveDataObserver implements n_2 {

    public final int mode;
    public final GroupHomeViewModel viewModel;

    public GroupLiveDataObserver(GroupHomeViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {

        switch (mode) {
            case 0:
                GroupHomeViewModel h = this.viewModel;
                // The cast assumes mode matches the value's type; a mismatched pairing throws
                // ClassCastException here.
                List list = (List) obj;
                t6.e_2.o(h, "this$0");
                h.expenseListLiveData.k(list);
                return;
            case 1:
                GroupHomeViewModel h2 = this.viewModel;
                Group group = (Group) obj;
                t6.e_2.o(h2, "this$0");
                h2.groupLiveData.k(group);
                return;
            default:
                GroupHomeViewModel h3 = this.viewModel;
                Boolean b = (Boolean) obj;
                t6.e_2.o(h3, "this$0");
                h3.updateSnackBarLiveData.k(b);
        }
    }
}
