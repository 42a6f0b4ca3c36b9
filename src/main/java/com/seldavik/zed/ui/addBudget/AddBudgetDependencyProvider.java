/*
 * Supplies the initializer of a Kotlin Lazy: invoke resolves a BudgetViewModel scoped to the
 * stored ViewModelStoreOwner, with no qualifier or parameters.
 */
package com.seldavik.zed.ui.addBudget;

import ui.budgetforms.BudgetViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import viewmodel.ViewModelLazyKt;

/**
 * Resolves the budget view model for its owner.
 */
public final class AddBudgetDependencyProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(BudgetViewModel.class), null);
    }

    public AddBudgetDependencyProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0; the qualifier and parameters arguments are not kept, so
        // invoke always passes null.
        super(0);
        this.owner = owner;
    }
}
