/*
 * A coroutine body run for a GroupBaseFragment. It takes the group home view model, asks its
 * repository for the expenses of fragment.groupId, and then passes the view model's expense list
 * holder a GroupUiObserver of type 0. create and invoke each build a fresh copy around the same
 * fragment.
 */
package app.groupui;

import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Loads the group's expenses and lists them through GroupUiObserver 0.
 */
public final class FetchGroupExpensesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupBaseFragment fragment;

    public FetchGroupExpensesCoroutine(GroupBaseFragment fragment, Continuation<? super FetchGroupExpensesCoroutine> cont) {
        super(2, (Continuation) cont);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new FetchGroupExpensesCoroutine(fragment, (Continuation) cont);
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        FetchGroupExpensesCoroutine coroutine = new FetchGroupExpensesCoroutine(fragment, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        GroupHomeViewModel viewModel = GroupBaseFragment.getViewModel(fragment);
        // The view model's constructor already registered its own observer on the repository's
        // group expenses, so this request feeds that path.
        viewModel.repository.loadGroupExpenses(fragment.groupId, this);
        // The fragment's view lifecycle owner is used, so this must run while the fragment has a
        // view; getViewLifecycleOwner throws otherwise.
        viewModel.expenseListLiveData.e(fragment.getViewLifecycleOwner(), new GroupUiObserver(fragment, 0));
        return Unit.INSTANCE;
    }
}
