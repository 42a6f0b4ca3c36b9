/*
 * A coroutine body run for a GroupBaseFragment. It asks the group home view model's repository to
 * load the group named by fragment.groupId, and then gives the view model's group holder a
 * GroupUiObserver of type 1. create and invoke each build a fresh copy around the same fragment.
 */
package app.groupui;

import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Loads the group itself (name and logo) and shows it through GroupUiObserver 1.
 */
public final class FetchGroupInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupBaseFragment fragment;

    public FetchGroupInfoCoroutine(GroupBaseFragment fragment, Continuation<? super FetchGroupInfoCoroutine> cont) {
        super(2, (Continuation) cont);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new FetchGroupInfoCoroutine(fragment, (Continuation) cont);
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        FetchGroupInfoCoroutine coroutine = new FetchGroupInfoCoroutine(fragment, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        GroupHomeViewModel viewModel = GroupBaseFragment.getViewModel(fragment);
        // The request goes out first; the view model's constructor already hooked its group
        // observer onto the repository's group.
        viewModel.repository.loadGroup(fragment.groupId, this);
        // The view lifecycle owner scopes this to the fragment's view, so it can only run once
        // that view exists.
        viewModel.groupLiveData.e(fragment.getViewLifecycleOwner(), new GroupUiObserver(fragment, 1));
        return Unit.INSTANCE;
    }
}
