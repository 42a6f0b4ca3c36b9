package com.seldavik.zed.ui.auth.userDetails;

import functions.Factory;

import lambdas.LambdaBase;
import lambdas.Reflection;

import lifecycle.StoreOwner;

import app.userdetails.UserDetailsViewModel;

import values.Qualifier;

import viewmodel.ViewModelLazyKt;

/**
 * Resolves the user details view model for its owner.
 */
public final class UserDetailsDependencyProvider extends LambdaBase implements Factory {
    /**
     * The store owner that scopes the resolved view model.
     */
    public final StoreOwner owner;

    @Override
    public Object create() {
        // Resolves UserDetailsViewModel from the owner's store with no qualifier and no
        // parameters.
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.classOf(UserDetailsViewModel.class), null);
    }

    public UserDetailsDependencyProvider(StoreOwner owner, Qualifier qualifier, Factory parameters) {
        super(0);
        this.owner = owner;
    }
}
