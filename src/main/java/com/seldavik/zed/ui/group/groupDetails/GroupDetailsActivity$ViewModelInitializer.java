/*
 * Supplies the initializer for GroupDetailsActivity's lazy view model: invoke() resolves a
 * GroupDetailsViewModel for the stored owner through resolveViewModel, and the Lazy runs it once,
 * when first read.
 */
package com.seldavik.zed.ui.group.groupDetails;

import app.groupdetails.GroupDetailsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;
import viewmodel.ViewModelLazyKt;

public final class GroupDetailsActivity$ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelLazyKt.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(GroupDetailsViewModel.class), null);
    }

    /**
     * The qualifier and parametersDefinition are not kept; invoke() passes null instead.
     */
    public GroupDetailsActivity$ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parametersDefinition) {
        super(0);
        this.owner = owner;
    }
}
