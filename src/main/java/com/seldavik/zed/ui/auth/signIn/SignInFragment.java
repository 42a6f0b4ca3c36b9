/*
 * Sign-in screen fragment. onCreateView inflates its layout. onViewCreated stores the
 * NavController found from the view and attaches ActionClickListener to the sign-in button. The
 * StatusViewModel is resolved lazily through SignInDependencyProvider and scoped to this fragment.
 */
package com.seldavik.zed.ui.auth.signIn;

import app.ui.actions.ActionClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.helpers.PrefsHelper;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class SignInFragment extends Fragment {
    public static final int DEFAULT_ARG = 0;
    public NavController navController;
    public String pendingPhone;
    /**
     * The Lazy is built with the fragment, but the view model is only resolved on first read,
     * which must come after the fragment is attached so its ViewModelStore is available.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SignInDependencyProvider(this, null, null));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"Data\", Context.MODE_PRIVATE)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "sharedPreferences.edit()");

        new PrefsHelper.ExpenseDateComparator();

        new PrefsHelper.GroupDateComparator();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.seldavik.zed.R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // navController stays null until this runs; findNavController looks up the view tree for
        // the NavController.
        this.navController = Navigation.findNavController(view);
        ((Button) this.getView().findViewById(com.seldavik.zed.R.id.sign_in_button)).setOnClickListener(new ActionClickListener(this));
    }

}
