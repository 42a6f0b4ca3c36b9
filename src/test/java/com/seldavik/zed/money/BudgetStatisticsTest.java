/*
 * Exercises the budget form, the budget tab and the statistics tab of the home screen under
 * Robolectric, against the database that TestSupport prepares for a signed-in user. Most cases
 * seed the current month's expenses through openHomeTab, which then builds the home activity and
 * switches the bottom navigation to one tab, so the assertions read values derived from those
 * three rows. YEAR, MONTH, showTab, type and observers are shared from ExpensesTest, so both
 * classes agree on which year and month the screens open on by default. Observer counts are read
 * by reflection to check that pausing, resuming and leaving a tab neither stacks nor leaks
 * subscriptions.
 */
package com.seldavik.zed.money;

import static com.seldavik.zed.money.ExpensesTest.MONTH;
import static com.seldavik.zed.money.ExpensesTest.YEAR;
import static com.seldavik.zed.money.ExpensesTest.observers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.Budget;
import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;
import com.seldavik.zed.ui.home.HomeActivity;
import ui.statistics.StatisticsViewModel;

import app.budget.BudgetViewModel;
import app.budget.FetchBudgetFragment;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 11: add a budget, a month's budget against its spending, a month's statistics. */
@RunWith(RobolectricTestRunner.class)
public class BudgetStatisticsTest {

    @Before
    public void setUp() {
        // Signing in first gives every case the TestSupport phone number, which keys each database
        // path used here.
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    private static ActivityController<HomeActivity> openHomeTab(int itemId) {
        // Seeds three expenses for the current month: food 250 and 700, and travel 100. The
        // month's spending therefore totals 1050, and the food category 950.
        FirebaseDatabase.getInstance().getReference("expenses/" + TestSupport.PHONE + "/" + YEAR + "/" + MONTH)
                .setValue(Arrays.asList(new Expense("Lunch", "food", "05-" + MONTH + "-" + YEAR, 250f, "cash", ""),
                        new Expense("Bus", "travel", "06-" + MONTH + "-" + YEAR, 100f, "upi", ""),
                        new Expense("Dinner", "food", "06-" + MONTH + "-" + YEAR, 700f, "card", "")));
        // Idles before building the activity so the write has landed and the screen's first read
        // sees all three rows.
        TestSupport.idle();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ExpensesTest.showTab(controller.get(), itemId);
        // Returns the controller rather than the activity so callers can drive pause and resume.
        return controller;
    }

    @Test
    public void filledFormStoresTheBudgetUnderItsYearAndMonth() {
        AddBudgetActivity activity = Robolectric.buildActivity(AddBudgetActivity.class).setup().get();
        ExpensesTest.type(activity, R.id.edt_title, "March");
        ExpensesTest.type(activity, R.id.edt_amount, "5000");
        ((TextInputLayout) activity.findViewById(R.id.edt_date)).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 selects March and the stored date reads
        // 05-Mar-2024 under the 2024/Mar path.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        // The budget is keyed by year and month alone, not by a list index as expenses are.
        Object saved = TestSupport.stored("budget/" + TestSupport.PHONE + "/2024/Mar").getValue();
        // Copying into a TreeMap sorts the keys so the string comparison does not depend on the
        // map order the database returns.
        assertEquals("{amount=5000.0, date=05-Mar-2024, note=, title=March}",
                new TreeMap<>((Map<?, ?>) saved).toString());
    }

    @Test
    public void zeroAmountShowsItsErrorAndStoresNothing() {
        AddBudgetActivity activity = Robolectric.buildActivity(AddBudgetActivity.class).setup().get();
        ExpensesTest.type(activity, R.id.edt_title, "March");
        ExpensesTest.type(activity, R.id.edt_amount, "0");
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        // A zero amount is rejected like an unparsable one, and nothing is written under the
        // user's budget node at all.
        assertEquals("Invalid amount !", ((TextInputLayout) activity.findViewById(R.id.edt_amount)).getError());
        assertNull(TestSupport.stored("budget/" + TestSupport.PHONE).getValue());
    }

    @Test
    public void aMonthSpentPastItsBudgetShowsBudgetExceeded() {
        // A budget of 1000 for the current month, which the seeded spending of 250 + 100 + 700 =
        // 1050 passes.
        FirebaseDatabase.getInstance().getReference("budget/" + TestSupport.PHONE + "/" + YEAR + "/" + MONTH)
                .setValue(new Budget("Month", "01-" + MONTH + "-" + YEAR, 1000f, ""));
        HomeActivity home = openHomeTab(R.id.nav_budget).get();

        assertEquals("Budget Exceeded", ((TextView) home.findViewById(R.id.tv_balance)).getText().toString());
        // Spending is shown as a whole number prefixed with Rs, so 1050.0 reads Rs 1050.
        assertEquals("Rs 1050", ((TextView) home.findViewById(R.id.tv_amt_spent)).getText().toString());
    }

    @Test
    public void leavingTheBudgetTabLeavesNoObserverOnItsData() {
        FirebaseDatabase.getInstance().getReference("budget/" + TestSupport.PHONE + "/" + YEAR + "/" + MONTH)
                .setValue(new Budget("Month", "01-" + MONTH + "-" + YEAR, 1000f, ""));
        HomeActivity home = openHomeTab(R.id.nav_budget).get();
        // The budget tab's fragment in the home container owns the year and month lists, and its
        // first child page owns the month's limit, spending and expenses.
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.container);
        BudgetViewModel pagerModel = new ViewModelProvider(pager).get(BudgetViewModel.class);
        BudgetViewModel pageModel = ((FetchBudgetFragment) pager.getChildFragmentManager().getFragments().get(0)).getBudgetViewModel();
        // Leaving for the statistics tab must drop every observer on both models, or the old pages
        // would keep receiving updates.
        ExpensesTest.showTab(home, R.id.nav_statistics);

        assertFalse(pagerModel.years.hasObservers() || pagerModel.months.hasObservers());
        assertFalse(pageModel.budgetLimit.hasObservers() || pageModel.spent.hasObservers() || pageModel.expenses.hasObservers());
    }

    @Test
    public void statisticsShowTheMonthsCategoryTotals() {
        HomeActivity home = openHomeTab(R.id.nav_statistics).get();

        PieDataSet slices = ((PieChart) home.findViewById(R.id.expensePieChart)).getData().getDataSet();
        // Two slices because the three expenses fall in two categories: travel 100 and food 250 +
        // 700 = 950, expected in that order.
        assertEquals(2, slices.getEntryCount());
        assertEquals("travel", slices.getEntryForIndex(0).getLabel());
        assertEquals(100f, slices.getEntryForIndex(0).getValue(), 0f);
        assertEquals("food", slices.getEntryForIndex(1).getLabel());
        assertEquals(950f, slices.getEntryForIndex(1).getValue(), 0f);
    }

    @Test
    public void statisticsKeepTheirChosenYearAfterAResume() {
        ActivityController<HomeActivity> controller = openHomeTab(R.id.nav_statistics);
        TabLayout years = controller.get().findViewById(R.id.tabs_year);
        // After picking 2020 and resuming, the year must not fall back to the current one, and the
        // month tabs must be January and March, the two months seeded for 2020.
        ExpensesTest.pick2020AndResume(controller, years);

        assertEquals("2020", years.getTabAt(years.getSelectedTabPosition()).getText().toString());
        assertEquals(2, ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void resumesAddNoObserversToTheStatisticsAndLeavingRemovesThem() throws Exception {
        ActivityController<HomeActivity> controller = openHomeTab(R.id.nav_statistics);
        // One pause and resume, so any resume that adds an observer without removing the previous
        // one would push a count above one.
        controller.pause().resume();
        TestSupport.idle();
        Fragment pager = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The screen model is scoped to the container fragment and the page model to its first
        // child page, matching where each is asked for.
        StatisticsViewModel screen = new ViewModelProvider(pager).get(StatisticsViewModel.class);
        StatisticsViewModel page = new ViewModelProvider(pager.getChildFragmentManager().getFragments().get(0))
                .get(StatisticsViewModel.class);

        assertEquals(1, observers(screen.getYearsLiveData()));
        assertEquals(1, observers(screen.getMonthListLiveData()));
        assertEquals(1, observers(page.getExpenseLiveData()));
        assertEquals(1, observers(page.getBudgetLiveData()));
        // Switching to the dashboard tab must leave all four LiveData objects with no observers.
        ExpensesTest.showTab(controller.get(), R.id.nav_dashboard);
        assertEquals(0, observers(screen.getYearsLiveData()) + observers(screen.getMonthListLiveData())
                + observers(page.getExpenseLiveData()) + observers(page.getBudgetLiveData()));
    }
}
