package zed.dispatch;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldavik.zed.R;
import com.seldavik.zed.ui.home.HomeActivity;

/**
 * Bottom navigation of every HomeActivity. It keeps no activity: each selection goes to
 * HomeActivity.navigationListener, which the latest HomeActivity set in onCreate.
 */
public final class NavigationDispatcher implements BottomNavigationView.OnNavigationItemSelectedListener {
    public static final NavigationDispatcher INSTANCE = new NavigationDispatcher();

    private NavigationDispatcher() {
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_dashboard) {
            HomeActivity.navigationListener.openDashboard();
        } else if (id == R.id.nav_expenses) {
            HomeActivity.navigationListener.openExpenses();
        } else if (id == R.id.nav_budget) {
            HomeActivity.navigationListener.openBudget();
        } else if (id == R.id.nav_statistics) {
            HomeActivity.navigationListener.openStatistics();
        } else {
            return false;
        }
        // true marks the item as selected.
        return true;
    }
}
