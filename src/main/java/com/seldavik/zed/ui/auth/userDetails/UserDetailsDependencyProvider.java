/*
 * Supplies the initializer of a Kotlin Lazy: invoke resolves a UserDetailsViewModel scoped to the
 * stored ViewModelStoreOwner, with no qualifier or parameters.
 */
package com.seldavik.zed.ui.auth.userDetails;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import app.userdetails.UserDetailsViewModel;

import org.koin.core.qualifier.Qualifier;

import viewmodel.ViewModelLazyKt;

/**
 * Resolves the user details view model for its owner.
 */
public final class UserDetailsDependencyProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(UserDetailsViewModel.class), null);
    }

    public UserDetailsDependencyProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0; the qualifier and parameters arguments are not kept, so
        // invoke always passes null.
        super(0);
        this.owner = owner;
    }
}
