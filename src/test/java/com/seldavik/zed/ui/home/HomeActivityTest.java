/*
 * Robolectric tests of the home screen. Bottom navigation swaps the fragment in the container, and
 * the dashboard shows figures from stored expenses, budget and groups. The screen also registers a
 * network callback and shows a no-internet sheet. storeThisMonth writes data under the current
 * year and month before the activity is built, so the dashboard finds it on start. Each test signs
 * in before building the activity and idles after every step before it asserts, and
 * TestSupport.tearDown runs after each test.
 */
package com.seldavik.zed.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.Budget;
import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.budget.BudgetViewPagerFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardViewModel;
import app.network.NoInternetBottomSheet;
import ui.home.expenses.ExpensesViewPagerFragment;
import ui.statistics.StatisticsViewPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    private HomeActivity startHome() {
        // Signs in before building, then idles once after setup so the first fragment has loaded
        // before it is returned.
        TestSupport.signIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private Fragment shown(HomeActivity activity) {
        // Returns the fragment currently in the container view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Stores this month's two expenses (the highest 500 in travel), a 1200 budget and two groups. */
    private void storeThisMonth() {
        // Keys use the year, the short month name and a dd-MMM-yyyy date, all formatted in the
        // default locale for today's date.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String month = new SimpleDateFormat("MMM").format(new Date());
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // Two expenses, 100 for food and 500 for travel, for a total of 600.
        FirebaseDatabase.getInstance().getReference("expenses").child(TestSupport.PHONE).child(year).child(month)
                .setValue(Arrays.asList(new Expense("Lunch", "food", today, 100f, "cash", ""),
                        new Expense("Bus", "travel", today, 500f, "card", "")));
        // A 1200 limit for the same month.
        FirebaseDatabase.getInstance().getReference("budget").child(TestSupport.PHONE).child(year).child(month)
                .setValue(new Budget("", today, 1200f, ""));
        FirebaseDatabase.getInstance().getReference("users").child(TestSupport.PHONE).child("myGroups")
                .setValue(Arrays.asList("g1", "g2"));
    }

    @Test
    public void dashboardShowsTheStoredMonth() {
        TestSupport.signIn();
        storeThisMonth();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();

        assertTrue(shown(activity) instanceof DashboardFragment);
        // Worked numbers: the largest single expense is 500 in travel, and 600 spent against 1200
        // gives 50 %.
        assertEquals("travel", ((TextView) activity.findViewById(R.id.max_category)).getText().toString());
        assertEquals("Rs 500", ((TextView) activity.findViewById(R.id.max_expense)).getText().toString());
        assertEquals("50 %", ((TextView) activity.findViewById(R.id.tvPercentage)).getText().toString());
        assertEquals("Groups (2)", ((TextView) activity.findViewById(R.id.tv_grp_count)).getText().toString());
        // One row for each of the two categories, food and travel.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerViewCategoryExpense)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_insights)).getAdapter().getItemCount());
    }

    @Test
    public void turningThePhoneOnEachTabThrowsNothingAndShowsTheMonthOnTheDashboard() {
        // Errors that reach the main thread's handler are collected instead of crashing, so the
        // final assertion can show them all; the previous handler is put back in finally.
        List<Throwable> uncaught = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            TestSupport.signIn();
            storeThisMonth();
            // For each tab: select it, recreate the activity, and expect the dashboard back with
            // the month's 50 %.
            for (int item : new int[] {R.id.nav_dashboard, R.id.nav_expenses, R.id.nav_budget, R.id.nav_statistics}) {
                ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
                TestSupport.idle();
                ((BottomNavigationView) controller.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
                TestSupport.idle();

                controller.recreate();
                TestSupport.idle();
                assertTrue(shown(controller.get()) instanceof DashboardFragment);
                assertEquals("50 %", ((TextView) controller.get().findViewById(R.id.tvPercentage)).getText().toString());
                // Each round destroys its own controller, so the next round starts from a new
                // activity.
                controller.pause().stop().destroy();
            }
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }

    @Test
    public void leavingTheDashboardLeavesNoObserverOnItsData() {
        HomeActivity activity = startHome();
        // The view model is kept from the dashboard. After switching to expenses, none of its six
        // LiveData fields may still have an observer.
        DashboardViewModel model = ((DashboardFragment) shown(activity)).dashboardViewModel;
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_expenses);
        TestSupport.idle();

        assertFalse(model.highestExpense.hasObservers() || model.categoryExpenses.hasObservers()
                || model.totalExpenses.hasObservers() || model.budgetLimit.hasObservers()
                || model.groupCount.hasObservers() || model.insights.hasObservers());
    }

    @Test
    public void eachBottomItemOpensItsScreen() {
        HomeActivity activity = startHome();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);

        // Visits each tab in turn and ends back on the dashboard, which is checked last.
        navigation.setSelectedItemId(R.id.nav_expenses);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof ExpensesViewPagerFragment);
        navigation.setSelectedItemId(R.id.nav_budget);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof BudgetViewPagerFragment);
        navigation.setSelectedItemId(R.id.nav_statistics);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof StatisticsViewPagerFragment);
        navigation.setSelectedItemId(R.id.nav_dashboard);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof DashboardFragment);
    }

    @Test
    public void addMenuOpensAddExpense() {
        HomeActivity activity = startHome();

        // After the first click on the main button, the expense button must be visible; the
        // add-expense row then launches AddExpenseActivity.
        activity.findViewById(R.id.fab).performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_expense).getVisibility());
        activity.findViewById(R.id.layout_add_expense).performClick();

        assertEquals(AddExpenseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyedHomeLeavesNoNetworkCallback() {
        TestSupport.signIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.idle();
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // At least one network callback is registered once setup is done, and none may remain
        // after destroy.
        assertFalse(shadowOf(connectivity).getNetworkCallbacks().isEmpty());

        controller.pause().stop().destroy();
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void lostNetworkShowsTheSheetUntilItIsBack() {
        HomeActivity activity = startHome();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network object to hand to the callbacks.
        Network network = ShadowNetwork.newInstance(1);
        // The sheet field is read once, so every check below applies to the same instance.
        NoInternetBottomSheet sheet = activity.internetLostDialog;

        // Every registered callback gets each event, so the result does not depend on which
        // callback the screen added.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        TestSupport.idle();
        // While the network is available, the sheet must not be added.
        assertFalse(sheet.isAdded());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        TestSupport.idle();
        // After the loss the sheet's dialog must be showing, and when the network is available
        // again it must be removed.
        assertTrue(sheet.getDialog().isShowing());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        TestSupport.idle();
        assertFalse(sheet.isAdded());
    }
}
