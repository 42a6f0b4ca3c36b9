/*
 * A zero-argument function that the splash activity's lazy delegate calls to get the
 * SplashViewModel for one ViewModelStoreOwner. Only the owner is stored. The qualifier and
 * parameters are dropped, and null goes in their place.
 */
package com.seldavik.zed.ui.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import splash.SplashViewModel;
import viewmodel.ViewModelLazyKt;

public final class SplashViewModelProvider extends Lambda implements Function0 {
    /**
     * The owner whose ViewModel store scopes the resolved model.
     */
    public final ViewModelStoreOwner owner;

    // Resolves the SplashViewModel for the owner when the lazy delegate is first read.
    @Override
    public Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        return ViewModelLazyKt.resolveViewModel(viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null);
    }

    public SplashViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
