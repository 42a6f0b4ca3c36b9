/*
 * Supplies a GroupHomeViewModel as a zero-argument Kotlin function, used to initialize
 * GroupBaseFragment's lazy viewModel.
 */
package com.seldavik.zed.ui.group.groupHome.groupBase;

import kotlin.jvm.functions.Function0;

import app.groupui.GroupHomeViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;
import viewmodel.ViewModelLazyKt;

public final class GroupHomeViewModelInit extends Lambda implements Function0 {

    public GroupHomeViewModelInit(ViewModelStoreOwner qualifier, Qualifier values,
            Function0 parameters) {
        super(0);
        // Only the owner is stored; the second and third arguments are dropped, and invoke passes
        // null in their places.
        this.qualifier = qualifier;
    }

    @Override
    public Object invoke() {
        return ViewModelLazyKt.resolveViewModel(this.qualifier, null, Reflection.getOrCreateKotlinClass(GroupHomeViewModel.class), null);
    }

    public final ViewModelStoreOwner qualifier;
}
