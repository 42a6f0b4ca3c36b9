/*
 * Opens one of two screens from the dashboard on a click, with the kind given at construction
 * choosing which: 0 starts ManageGroupsActivity and any other value starts SettingsActivity. The
 * clicked view is not used.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seldavik.zed.ui.group.manageGroups.ManageGroupsActivity;
import com.seldavik.zed.ui.settings.SettingsActivity;

import androidx.fragment.app.FragmentActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final DashboardFragment fragment;

    public NavigationClickListener(DashboardFragment dashboardFragment, int kind) {
        this.kind = kind;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {

                DashboardFragment dashboardFragment = this.fragment;
                int state = DashboardFragment.DEFAULT_STATE;

                t6.e_2.o(dashboardFragment, "this$0");
                // The group screen's Intent uses the fragment's stored activity field, so that
                // field must be set before the click; if it is null, the click ends by throwing
                // and nothing starts.
                Activity activity = dashboardFragment.activity;

                if (activity == null) {
                    t6.e_2.z("activity");
                    throw null;
                }
                dashboardFragment.startActivity(new Intent(activity, ManageGroupsActivity.class));
                return;
            }
            default: {

                Fragment host = this.fragment;
                int state = DashboardFragment.DEFAULT_STATE;

                t6.e_2.o(host, "this$0");
                // The settings branch instead gets its context from requireActivity, which throws
                // IllegalStateException if the fragment is not attached to an activity at click
                // time.
                FragmentActivity requireActivity = host.requireActivity();
                host.startActivity(new Intent(requireActivity, SettingsActivity.class));
                return;
            }
        }
    }
}
