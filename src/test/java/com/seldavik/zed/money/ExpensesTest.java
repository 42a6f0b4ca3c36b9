/*
 * Exercises adding, listing, sorting and viewing single expenses under Robolectric, and holds the
 * helpers BudgetStatisticsTest reuses. Expenses are written straight to the database under
 * expenses, then the phone, year and month, as a list, so a month's first expense sits at index 0.
 * The screens read them back once TestSupport.idle has run pending work. YEAR and MONTH come from
 * today's date, so seeded rows land in the month the home screens open on by default. The
 * observers helper reads LiveData's internal observer map to count subscriptions, letting cases
 * check that pause, resume and tab switches leave exactly one observer or none.
 */
package com.seldavik.zed.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import app.addexpense.categories.ExpensesViewModel;
import app.data.ExpenseRepositoryImpl;
import app.helpers.PrefsHelper;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.data.models.ExpenseObject;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;
import com.seldavik.zed.ui.expenseView.ExpenseViewActivity;
import com.seldavik.zed.ui.home.HomeActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: add an expense, browse a month, view one. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    /**
     * Formatted with the default locale, so MONTH is the short month name such as Mar, the form
     * used in the database paths and stored dates here.
     */
    static final String YEAR = new SimpleDateFormat("yyyy").format(new Date());
    static final String MONTH = new SimpleDateFormat("MMM").format(new Date());

    @Before
    public void setUp() {
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Sets text on the EditText inside a TextInputLayout, the way a user would type it, without
     * submitting.
     */
    static void type(android.app.Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    static void storeExpense(Expense expense) {
        store(YEAR + "/" + MONTH, expense);
    }

    static void store(String yearMonth, Expense expense) {
        // Writes a one-element list, so the expense is stored at index 0 and replaces whatever
        // that month held before.
        FirebaseDatabase.getInstance().getReference("expenses/" + TestSupport.PHONE + "/" + yearMonth)
                .setValue(Collections.singletonList(expense));
        TestSupport.idle();
    }

    static void showTab(HomeActivity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        // Idling lets the fragment transaction and the new tab's first database reads finish
        // before callers inspect views.
        TestSupport.idle();
    }

    /** Stores expenses in January and March 2020, picks that year's tab, then pauses and resumes. */
    static void pick2020AndResume(ActivityController<HomeActivity> controller, TabLayout years) {
        // Two months in 2020, so the month tabs shown for that year number exactly two, which
        // callers assert.
        store("2020/Jan", new Expense("Tea", "food", "02-Jan-2020", 20f, "cash", ""));
        store("2020/Mar", new Expense("Tea", "food", "02-Mar-2020", 20f, "cash", ""));
        for (int i = 0; i < years.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text by content. If no tab reads 2020,
            // none is selected and the later assertions fail.
            if ("2020".contentEquals(years.getTabAt(i).getText())) years.getTabAt(i).select();
        }
        TestSupport.idle();
        // The pause and resume is the step under check: the chosen year must survive it.
        controller.pause().resume();
        TestSupport.idle();
    }

    static int observers(LiveData<?> data) throws Exception {
        // Reads the private mObservers field of LiveData by reflection because the public API only
        // says whether observers exist, not how many. This depends on that internal field name.
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    @Test
    public void filledFormStoresTheExpenseUnderItsYearAndMonth() {
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class).setup().get();
        type(activity, R.id.edt_title, "Lunch");
        type(activity, R.id.edt_amount, "250");
        ((TextInputLayout) activity.findViewById(R.id.edt_date)).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March; the expense is stored under 2024/Mar at index 0.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        activity.findViewById(R.id.cb_food).performClick();
        activity.findViewById(R.id.cb_cash).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        Object saved = TestSupport.stored("expenses/" + TestSupport.PHONE + "/2024/Mar/0").getValue();
        // The TreeMap sorts the keys so the comparison does not depend on the order the stored map
        // comes back in.
        assertEquals("{amount=250.0, category=food, date=05-Mar-2024, mode=cash, note=, title=Lunch}",
                new java.util.TreeMap<>((java.util.Map<?, ?>) saved).toString());
    }

    @Test
    public void emptyTitleShowsItsErrorAndStoresNothing() {
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class).setup().get();
        type(activity, R.id.edt_amount, "250");
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        assertEquals("Enter a title !", ((TextInputLayout) activity.findViewById(R.id.edt_title)).getError());
        // Nothing at all may be stored under the user's expenses node when the title is empty.
        assertNull(TestSupport.stored("expenses/" + TestSupport.PHONE).getValue());
    }

    @Test
    public void theMonthListsItsExpenseAndATapOpensIt() {
        storeExpense(new Expense("Lunch", "food", "05-" + MONTH + "-" + YEAR, 250f, "cash", "with team"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_expenses);
        TestSupport.idle();

        RecyclerView list = home.findViewById(R.id.recyclerViewExpenses);
        // Measuring and laying out forces the RecyclerView to bind rows, since no real layout pass
        // runs here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("Lunch", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Amounts are shown as whole rupees, so 250f reads Rs 250.
        assertEquals("Rs 250", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        row.performClick();
        // A tap on the row must start the single-expense screen.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenseViewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDetailScreenShowsTheExpense() {
        Expense expense = new Expense("Lunch", "food", "05-Mar-2024", 250f, "cash", "with team");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseViewActivity.class)
                .putExtra("ExpenseObject", new ExpenseObject("2024", "Mar", "0", expense));
        ExpenseViewActivity activity = Robolectric.buildActivity(ExpenseViewActivity.class, intent).setup().get();

        assertEquals("Lunch", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("05-Mar-2024", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("cash", ((TextView) activity.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals("with team", ((TextView) activity.findViewById(R.id.tv_note)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_amount)).getText().toString().contains("250"));
        // The food category selects the ic_food_selected drawable.
        assertEquals(R.drawable.ic_food_selected, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.imgCategory))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void expensesInDifferentMonthsSortByDate() {
        List<Expense> expenses = Arrays.asList(new Expense("Rent", "rent", "05-Mar-2024", 900f, "upi", ""),
                new Expense("Lunch", "food", "10-Jan-2024", 250f, "cash", ""));
        // Sorting compares the dates themselves: 10-Jan-2024 comes before 05-Mar-2024, even though
        // 10 is larger than 05 as text.
        Collections.sort(expenses);
        assertEquals("Lunch", expenses.get(0).getTitle());
    }

    @Test
    public void aLoneDecimalPointShowsTheAmountErrorAndStoresNothing() {
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class).setup().get();
        type(activity, R.id.edt_title, "Lunch");
        type(activity, R.id.edt_amount, ".");
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        // A lone decimal point cannot be parsed as an amount, so it gets the same error as zero
        // and stores nothing.
        assertEquals("Invalid amount !", ((TextInputLayout) activity.findViewById(R.id.edt_amount)).getError());
        assertNull(TestSupport.stored("expenses/" + TestSupport.PHONE).getValue());
    }

    @Test
    public void aSaveStaysInItsMonthWhenAnotherLoadStartsBeforeItsRead() {
        ExpenseRepositoryImpl repository = new ExpenseRepositoryImpl(new PrefsHelper(RuntimeEnvironment.getApplication()));
        // A continuation that ignores its result lets Java call the repository's suspend functions
        // without awaiting them.
        Continuation<Unit> none = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        repository.saveExpense("2024", "Mar", new Expense("Lunch", "food", "05-Mar-2024", 250f, "cash", ""), none);
        // Starting a month load before idling means both operations are pending together; the save
        // must still land under 2024/Mar at index 0.
        repository.loadMonths("2024", none);
        TestSupport.idle();

        assertEquals("Lunch", TestSupport.stored("expenses/" + TestSupport.PHONE + "/2024/Mar/0/title").getValue());
    }

    @Test
    public void theExpenseScreenKeepsItsChosenYearAfterAResume() {
        storeExpense(new Expense("Lunch", "food", "05-" + MONTH + "-" + YEAR, 250f, "cash", ""));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        showTab(controller.get(), R.id.nav_expenses);
        // The expense screen's year tabs carry a different view id from the statistics screen's.
        TabLayout years = controller.get().findViewById(R.id.yearTabs);
        pick2020AndResume(controller, years);

        assertEquals("2020", years.getTabAt(years.getSelectedTabPosition()).getText().toString());
        // Two month tabs, January and March, the months seeded for 2020.
        assertEquals(2, ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void resumesAddNoObserversToTheExpenseListsAndLeavingRemovesThem() throws Exception {
        storeExpense(new Expense("Lunch", "food", "05-" + MONTH + "-" + YEAR, 250f, "cash", ""));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        showTab(home, R.id.nav_expenses);
        // One pause and resume before counting, so a resume that adds observers without removing
        // old ones would show up as two.
        controller.pause().resume();
        TestSupport.idle();
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.container);
        ExpensesViewModel screen = new ViewModelProvider(pager).get(ExpensesViewModel.class);
        // The page is the first child of the container fragment, and its own ExpensesViewModel
        // holds the month's expenses.
        Fragment page = pager.getChildFragmentManager().getFragments().get(0);

        assertEquals(1, observers(new ViewModelProvider(page).get(ExpensesViewModel.class).expensesLiveData));
        assertEquals(1, observers(screen.yearsLiveData));
        assertEquals(1, observers(screen.monthList));
        showTab(home, R.id.nav_dashboard);
        // After leaving for the dashboard, the screen-level lists must have no observers.
        assertEquals(0, observers(screen.yearsLiveData) + observers(screen.monthList));
    }
}
