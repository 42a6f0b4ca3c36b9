package com.seldavik.zed.ui.auth.verification;

import app.auth.AuthViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z0.s_2;

/**
 * Creates the AuthViewModel behind lazyService by looking it up by class for the given owner.
 */
public final class OtpVerificationFragment$AuthViewModelInitializer extends Lambda implements Function0 {
    public final s_2 $this_viewModel$inlined;

    @Override
    public Object invoke() {
        return yc.a_2.a(this.$this_viewModel$inlined, null, Reflection.getOrCreateKotlinClass(AuthViewModel.class), null);
    }

    /**
     * qualifier and parametersDefinition are ignored; invoke passes null for both.
     */
    public OtpVerificationFragment$AuthViewModelInitializer(s_2 owner, jd.a_2 qualifier, Function0 parametersDefinition) {
        super(0);
        this.$this_viewModel$inlined = owner;
    }
}
