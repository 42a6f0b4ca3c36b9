/*
 * Supplies a MyGroupsViewModel as a zero-argument Kotlin function, used to initialize
 * MyGroupsFragment's lazy viewModel.
 */
package com.seldavik.zed.ui.group.manageGroups.myGroups;

import kotlin.jvm.functions.Function0;

import ixleVel.MyGroupsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;
import viewmodel.ViewModelLazyKt;

public final class MyGroupsViewModelInit extends Lambda implements Function0 {

    public MyGroupsViewModelInit(ViewModelStoreOwner qualifier, Qualifier values,
            Function0 parameters) {
        // Only the owner is stored; the other two arguments are dropped and invoke passes null in
        // their places.
        super(0);
        this.qualifier = qualifier;
    }

    @Override
    public Object invoke() {
        return ViewModelLazyKt.resolveViewModel(this.qualifier, null, Reflection.getOrCreateKotlinClass(MyGroupsViewModel.class), null);
    }

    public final ViewModelStoreOwner qualifier;
}
