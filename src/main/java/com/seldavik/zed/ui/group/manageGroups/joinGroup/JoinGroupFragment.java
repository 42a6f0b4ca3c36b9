/*
 * Shows the join-group layout and attaches an ActionClickListener, built with this fragment, to
 * the join button; a GroupJoinViewModel is held behind a lazy field.
 */
package com.seldavik.zed.ui.group.manageGroups.joinGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.actions.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.seldavik.zed.R;

import androidx.navigation.Navigation;

import n5.r4_2;

public final class JoinGroupFragment extends Fragment {
    public static final int defaultValue = 0;

    /**
     * kotlin.Lazy from r4_2.s in SYNCHRONIZED mode, with a JoinGroupViewModelInit that keeps this
     * fragment as owner.
     */
    public final kotlin.Lazy viewModel = r4_2.s(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new JoinGroupViewModelInit(this,
            null, null));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_join_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // findNavController throws IllegalStateException when no NavController is found for the
        // view, so the fragment must sit inside a navigation host.
        Navigation.findNavController(view);
        View view2 = this.getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.join_button))).setOnClickListener(new ActionClickListener(this));
    }

}
