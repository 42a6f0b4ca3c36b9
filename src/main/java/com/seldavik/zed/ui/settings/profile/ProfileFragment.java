/*
 * Shows the profile screen. onCreateView creates a PrefsHelper and inflates the layout.
 * onViewCreated then starts FetchUserDetailsCoroutine in the view's lifecycle scope and wires
 * click listeners onto the profile picture, the save button and the back image. The
 * ProfileViewModel is resolved lazily through ProfileViewModelProvider the first time the
 * viewModel delegate is read. The static getViewModel lets code holding the fragment read that
 * model.
 */
package com.seldavik.zed.ui.settings.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.seldavik.zed.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.PrefsHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import n5.r4_2;
import app.profile.EmptyClickListener;
import app.profile.FetchUserDetailsCoroutine;
import app.profile.ProfileClickListener;
import app.profile.ProfileViewModel;

public final class ProfileFragment extends Fragment {
    public static final int defaultValue = 0;
    public PrefsHelper utils;
    /**
     * SYNCHRONIZED makes the provider run at most once, on the first getValue, even if several
     * threads read it at the same time.
     */
    public final Lazy viewModel = r4_2.s(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileViewModelProvider(this, null, null));

    /**
     * Reading the value forces the lazy delegate, so the first call is the one that resolves the
     * view model.
     */
    public static final ProfileViewModel getViewModel(ProfileFragment profileFragment) {
        return (ProfileViewModel) profileFragment.viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Shows ic_user while an image loads and when it fails, and crops the result to a circle.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user).circleCrop();
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n            .error(R.drawable.ic_user)\n            .placeholder(R.drawable.ic_user)\n            .circleCrop()");
        // Runs on the main dispatcher in the view's lifecycle scope, so it is cancelled with the
        // view.
        CoroutineScope viewScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        r4_2.r(viewScope, Dispatchers.getMain(), null, new FetchUserDetailsCoroutine(this, null), 2, null);
        // By now getView returns the view built in onCreateView; if an id were absent, the null
        // would be cast and setOnClickListener would throw a NullPointerException.
        View view2 = getView();
        ((CircleImageView) (view2 == null ? null : view2.findViewById(R.id.profile_pic))).setOnClickListener(EmptyClickListener.INSTANCE);
        View view3 = getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(R.id.btn_save))).setOnClickListener(new ProfileClickListener(this, 0));
        View view4 = getView();
        ((ImageView) (view4 != null ? view4.findViewById(R.id.img_back) : null)).setOnClickListener(new ProfileClickListener(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Created here so that utils already exists when onViewCreated runs.
        this.utils = new PrefsHelper(requireContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        return inflate;
    }
}
