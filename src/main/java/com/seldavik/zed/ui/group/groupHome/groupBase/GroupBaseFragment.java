/*
 * Sets up the home screen of one group. onCreateView copies the static GroupHomeActivity.groupId
 * and builds a PrefsHelper, so that field must already hold the group's id when this view is
 * created. onViewCreated then stores the NavController and two images, hands a group-info and a
 * group-expenses coroutine object to r4_2.r with GlobalScope and the main dispatcher, and attaches
 * click listeners. The view model is reached through the static getViewModel.
 */
package com.seldavik.zed.ui.group.groupHome.groupBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.groupui.FetchGroupExpensesCoroutine;
import app.groupui.FetchGroupInfoCoroutine;
import app.groupui.GroupActionListener;
import app.groupui.GroupHomeViewModel;
import app.helpers.PrefsHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;

import androidx.navigation.Navigation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import de.hdodenhof.circleimageview.CircleImageView;

import n5.r4_2;

public final class GroupBaseFragment extends Fragment {
    public static final int defaultValue = 0;

    /**
     * kotlin.Lazy from r4_2.s in SYNCHRONIZED mode, with a GroupHomeViewModelInit that keeps this
     * fragment as its owner.
     */
    public final kotlin.Lazy viewModel = r4_2.s(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new GroupHomeViewModelInit(this, null,
            null));

    public PrefsHelper utils;
    public NavController navController;
    public String groupId;
    public ImageView emptyGroupImage;
    public ImageView backImage;

    /**
     * Static accessor for code outside the fragment: calls getValue on the Lazy and casts the
     * result to GroupHomeViewModel.
     */
    public static final GroupHomeViewModel getViewModel(GroupBaseFragment fragment) {
        return (GroupHomeViewModel) fragment.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        utils = new PrefsHelper(requireContext());
        // Copied once, so a later change to GroupHomeActivity.groupId is not seen by this
        // fragment.
        groupId = GroupHomeActivity.groupId;
        return inflater.inflate(R.layout.fragment_group_base, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = Navigation.findNavController(view);
        View findViewById = view.findViewById(R.id.img_empty_group_expense);
        emptyGroupImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.img_back);
        backImage = (ImageView) findViewById2;
        r4_2.r(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new FetchGroupInfoCoroutine(this, null), 2, null);
        r4_2.r(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new FetchGroupExpensesCoroutine(this, null), 2, null);
        ImageView imageView = backImage;
        // Each control gets its own GroupActionListener, told apart by the second argument: 0 back
        // image, 1 group logo, 2 add-expense FAB, 3 share icon.
        imageView.setOnClickListener(new GroupActionListener(this, 0));
        // By this callback getView() returns the view inflated in onCreateView, so these lookups
        // search the same tree as the view argument.
        View view2 = this.getView();
        ((CircleImageView) (view2 == null ? null : view2.findViewById(R.id.img_grp_logo)))
                .setOnClickListener(new GroupActionListener(this, 1));
        View view3 = this.getView();
        ((FloatingActionButton) (view3 == null ? null : view3.findViewById(R.id.fab_add_group_expense)))
                .setOnClickListener(new GroupActionListener(this, 2));
        View view4 = this.getView();
        View findViewById3 = view4 == null ? null : view4.findViewById(R.id.share);
        ((ImageView) findViewById3).setOnClickListener(new GroupActionListener(this, 3));
    }
}
