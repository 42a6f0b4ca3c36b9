package com.seldavik.zed.ui.group.groupDetails;

import app.groupdetails.GroupDetailsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z0.s_2;

/**
 * Creates the GroupDetailsViewModel behind viewModel by looking it up by class for the given
 * owner.
 */
public final class GroupDetailsActivity$ViewModelInitializer extends Lambda implements Function0 {
    public final s_2 $this_viewModel$inlined;

    @Override
    public Object invoke() {
        return yc.a_2.a(this.$this_viewModel$inlined, null, Reflection.getOrCreateKotlinClass(GroupDetailsViewModel.class), null);
    }

    /**
     * qualifier and parametersDefinition are ignored; invoke passes null for both.
     */
    public GroupDetailsActivity$ViewModelInitializer(s_2 owner, jd.a_2 qualifier, Function0 parametersDefinition) {
        super(0);
        this.$this_viewModel$inlined = owner;
    }
}
