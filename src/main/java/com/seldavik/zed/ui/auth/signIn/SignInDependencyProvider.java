package com.seldavik.zed.ui.auth.signIn;

import app.ui.actions.StatusViewModel;

import functions.Factory;

import lambdas.LambdaBase;
import lambdas.Reflection;

import lifecycle.StoreOwner;

import values.Qualifier;

import viewmodel.ViewModelLazyKt;

/**
 * Resolves the sign-in view model for its owner.
 */
public final class SignInDependencyProvider extends LambdaBase implements Factory {
    /**
     * The store owner that scopes the resolved view model.
     */
    public final StoreOwner owner;

    @Override
    public Object create() {
        // Resolves StatusViewModel from the owner's store with no qualifier and no parameters.
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.classOf(StatusViewModel.class), null);
    }

    public SignInDependencyProvider(StoreOwner owner, Qualifier qualifier, Factory parameters) {
        super(0);
        this.owner = owner;
    }
}
