/*
 * Routes one observed value into CreateGroupViewModel, with sourceId picking the target: 0 stores
 * a User in currentUser, 1 stores a String in message, and any other value stores a list of group
 * keys and flags isLoading when that list holds the view model's groupKey.
 */
package app.groupui2;

import com.seldavik.zed.data.models.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import z0.n_2;

public final class GroupObserver implements n_2 {
    public final int sourceId;
    public final CreateGroupViewModel viewModel;

    @Override
    public final void d(Object obj) {
        switch (this.sourceId) {
            case 0:
                CreateGroupViewModel createGroupViewModel = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(createGroupViewModel, "this$0");
                createGroupViewModel.currentUser.setValue(user);
                return;
            case 1:
                CreateGroupViewModel messageViewModel = this.viewModel;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(messageViewModel, "this$0");
                messageViewModel.message.setValue(str);
                return;
            default:
                CreateGroupViewModel keysViewModel = this.viewModel;
                List<String> list = (List) obj;
                Intrinsics.checkNotNullParameter(keysViewModel, "this$0");
                // A null list throws here, before groupKeys is replaced.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                keysViewModel.groupKeys = list;
                // isLoading is only set to TRUE; when groupKey is absent it keeps its previous
                // value.
                if (list.contains(keysViewModel.groupKey)) {
                    keysViewModel.isLoading.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    public GroupObserver(CreateGroupViewModel createGroupViewModel, int i) {
        this.sourceId = i;
        this.viewModel = createGroupViewModel;
    }
}
