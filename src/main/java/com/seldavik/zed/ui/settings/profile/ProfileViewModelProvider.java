/*
 * A zero-argument function that a lazy delegate calls to get the ProfileViewModel for one
 * ViewModelStoreOwner. Only the owner is kept. The qualifier and parameters arguments are accepted
 * but dropped, and resolveViewModel receives null in their place.
 */
package com.seldavik.zed.ui.settings.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import app.profile.ProfileViewModel;
import viewmodel.ViewModelLazyKt;

public final class ProfileViewModelProvider extends Lambda implements Function0 {
    /**
     * The owner whose ViewModel store scopes the resolved model.
     */
    public final ViewModelStoreOwner owner;

    // Resolves the ProfileViewModel for the owner when the lazy delegate is first read.
    @Override
    public Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        return ViewModelLazyKt.resolveViewModel(viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
    }

    public ProfileViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
