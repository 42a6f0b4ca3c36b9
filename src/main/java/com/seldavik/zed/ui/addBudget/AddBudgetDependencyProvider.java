package com.seldavik.zed.ui.addBudget;

import ui.budgetforms.BudgetViewModel;

import functions.Factory;

import lambdas.LambdaBase;
import lambdas.Reflection;

import lifecycle.StoreOwner;

import values.Qualifier;

import viewmodel.ViewModelLazyKt;

/**
 * Resolves the budget view model for its owner.
 */
public final class AddBudgetDependencyProvider extends LambdaBase implements Factory {
    /**
     * The store owner that scopes the resolved view model.
     */
    public final StoreOwner owner;

    @Override
    public Object create() {
        // Resolves BudgetViewModel from the owner's store with no qualifier and no parameters.
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.classOf(BudgetViewModel.class), null);
    }

    public AddBudgetDependencyProvider(StoreOwner owner, Qualifier qualifier, Factory parameters) {
        super(0);
        this.owner = owner;
    }
}
