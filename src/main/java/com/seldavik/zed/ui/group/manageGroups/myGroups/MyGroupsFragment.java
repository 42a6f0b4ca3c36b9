/*
 * Builds the my-groups screen. onViewCreated stores the NavController and the empty-state image,
 * hides the join and create FABs and their two labels, attaches click listeners, and hands a
 * FetchMyGroupsCoroutine to r4_2.r with GlobalScope and the main dispatcher. The hidden views form
 * a menu below fab_add_join_group, and menuOpen starts false and is not changed in this class.
 */
package com.seldavik.zed.ui.group.manageGroups.myGroups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.zed.R;

import androidx.navigation.Navigation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import ixleVel.FetchMyGroupsCoroutine;
import ixleVel.MyGroupsClickListener;

import n5.r4_2;

public final class MyGroupsFragment extends Fragment {
    public static final int defaultValue = 0;
    /**
     * kotlin.Lazy from r4_2.s in SYNCHRONIZED mode, with a MyGroupsViewModelInit that keeps this
     * fragment as owner.
     */
    public final kotlin.Lazy viewModel = r4_2.s(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
            new MyGroupsViewModelInit(this, null, null));
    public NavController navController;
    public ImageView emptyGroupsImage;
    public boolean menuOpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_groups, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = Navigation.findNavController(view);
        View findViewById = view.findViewById(R.id.img_empty_groups);
        emptyGroupsImage = (ImageView) findViewById;
        View backImageView = view.findViewById(R.id.img_back);
        ((ImageView) backImageView).setOnClickListener(
                new MyGroupsClickListener(this, 0));
        // getView() returns the view passed to this callback by now, so the null branches in these
        // lookups are not taken.
        View view2 = this.getView();
        View findViewById2 = view2 == null ? null : view2.findViewById(R.id.fab_join_group);
        // Each of the four menu views starts GONE (8 is View.GONE), fully transparent and shifted
        // down by its own height; before the first layout pass getHeight() returns 0, so the shift
        // set here is 0.
        findViewById2.setVisibility(8);
        findViewById2.setTranslationY(findViewById2.getHeight());
        findViewById2.setAlpha(0.0f);
        View view3 = this.getView();
        View findViewById3 = view3 == null ? null : view3.findViewById(R.id.fab_create_group);
        findViewById3.setVisibility(8);
        findViewById3.setTranslationY(findViewById3.getHeight());
        findViewById3.setAlpha(0.0f);
        View view4 = this.getView();
        View findViewById4 = view4 == null ? null : view4.findViewById(R.id.tv_create_grp);
        findViewById4.setVisibility(8);
        findViewById4.setTranslationY(findViewById4.getHeight());
        findViewById4.setAlpha(0.0f);
        View view5 = this.getView();
        View findViewById5 = view5 == null ? null : view5.findViewById(R.id.tv_join_grp);
        findViewById5.setVisibility(8);
        findViewById5.setTranslationY(findViewById5.getHeight());
        findViewById5.setAlpha(0.0f);
        // fab_add_join_group is the only FAB here left visible.
        View view6 = this.getView();
        ((FloatingActionButton) (view6 == null ? null : view6.findViewById(R.id.fab_add_join_group)))
                .setOnClickListener(new MyGroupsClickListener(this, 1));
        r4_2.r(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new FetchMyGroupsCoroutine(this, null), 2, null);
        View view7 = this.getView();
        ((FloatingActionButton) (view7 == null ? null : view7.findViewById(R.id.fab_create_group)))
                .setOnClickListener(new MyGroupsClickListener(this, 2));
        View view8 = this.getView();
        ((FloatingActionButton) (view8 == null ? null : view8.findViewById(R.id.fab_join_group)))
                .setOnClickListener(new MyGroupsClickListener(this, 3));
    }

}
