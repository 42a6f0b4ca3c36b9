package ixleVel;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.manageGroups.myGroups.MyGroupsFragment;

import app.helpers.ViewAnimations;

/**
 * Clicks of the group list screen. Kind 0 leaves, 1 opens or closes the create/join menu, 2 opens
 * the create form and 3 the join form.
 */
public final class MyGroupsClickListener implements View.OnClickListener {
    public final MyGroupsFragment fragment;
    public final int kind;

    public MyGroupsClickListener(MyGroupsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            case 1: {
                View root = fragment.requireView();
                // menuOpen holds whether the menu is open (its buttons start hidden with each
                // view); the main button turns with it.
                fragment.menuOpen = ViewAnimations.rotateToggle(
                        (FloatingActionButton) root.findViewById(R.id.fab_add_join_group),
                        root.findViewById(R.id.fab_create_group).getVisibility() != View.VISIBLE);
                int[] ids = {R.id.fab_create_group, R.id.tv_create_grp, R.id.fab_join_group, R.id.tv_join_grp};
                for (int id : ids) {
                    if (fragment.menuOpen) {
                        ViewAnimations.slideIn(root.findViewById(id));
                    } else {
                        ViewAnimations.slideOut(root.findViewById(id));
                    }
                }
                return;
            }
            case 2:
                fragment.navController.navigate(R.id.action_myGroupsFragment_to_createGroupFragment);
                return;
            default:
                fragment.navController.navigate(R.id.action_myGroupsFragment_to_joinGroupFragment);
                return;
        }
    }
}
