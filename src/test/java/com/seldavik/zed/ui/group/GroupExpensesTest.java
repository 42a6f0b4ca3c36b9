/*
 * Covers a group's expense screens under Robolectric: the group home list with what the signed-in
 * user owes, the add form with its payer picker and split sheet, the single-expense view and the
 * member list. Each case writes group g1 with two members, the signed-in user and a second user
 * seeded in setUp, then opens the screen through an Intent carrying the group id. Dialog fragments
 * opened from the add form are found in the form's parent fragment manager, and saved expenses are
 * read back from the group's expense list in stored order. Rows are bound by measuring and laying
 * out each RecyclerView by hand, since no real layout pass runs.
 */
package com.seldavik.zed.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.groupexpense.listeners.GroupExpenseViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.GroupExpenseModel;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.SplitExpenseObject;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.groupDetails.GroupDetailsActivity;
import com.seldavik.zed.ui.group.groupExpenseView.GroupExpenseViewActivity;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import paidby.PaidByFragment;
import split.SplitBetweenBottomSheet;

/** Jobs 16-20: a group's expenses and balances, adding one (payer, split), viewing one, details. */
@RunWith(RobolectricTestRunner.class)
public class GroupExpensesTest {
    private static final String GROUP = "g1";
    private static final String RAVI = "9123456780";

    @Before
    public void setUp() {
        TestSupport.signIn();
        // The second member's user record lists g1 among their groups, so member lookups find a
        // name for them.
        FirebaseDatabase.getInstance().getReference("users").child(RAVI)
                .setValue(new User("Ravi", RAVI, "ravi@example.com", "", Collections.singletonList(GROUP)));
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /** A group of Asha (signed in) and Ravi, holding the given expenses. */
    private static void seedGroup(GroupExpenseModel... expenses) {
        // Writes the whole group node, with the signed-in user and the second member as members
        // and the given expenses as its list.
        FirebaseDatabase.getInstance().getReference("groups").child(GROUP).setValue(new Group("Trip", null, GROUP,
                Arrays.asList(TestSupport.PHONE, RAVI), Arrays.asList(expenses)));
        TestSupport.idle();
    }

    private static GroupExpenseModel dinnerPaidByRavi() {
        // 300 paid by the second member and split 150 each, so the signed-in user owes 150.
        return new GroupExpenseModel("Dinner", "food", "05-Mar-2024", 300f, "cash", "", RAVI,
                Arrays.asList(new SplitExpenseObject(TestSupport.PHONE, 150f), new SplitExpenseObject(RAVI, 150f)));
    }

    private static GroupHomeActivity openGroupHome() {
        return openGroupHome(GROUP);
    }

    private static GroupHomeActivity openGroupHome(String group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupHomeActivity.class).putExtra("groupId", group);
        GroupHomeActivity activity = Robolectric.buildActivity(GroupHomeActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EditText field(View root, int id) {
        return ((TextInputLayout) root.findViewById(id)).getEditText();
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out a 1000 by 2000 area so the rows up to the asked position are
        // bound; findViewHolderForAdapterPosition returns null for a row that is still unbound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the add form from the group home FAB (the group has two members). */
    private static AddGroupExpenseFragment openAddForm() {
        GroupHomeActivity activity = openGroupHome();
        activity.findViewById(R.id.fab_add_group_expense).performClick();
        TestSupport.idle();
        // The form is the primary navigation fragment of the nav host's child manager, reached
        // after the FAB navigates there.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (AddGroupExpenseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T dialog(Fragment form, Class<T> type) {
        // Dialogs opened from the form are added to the same fragment manager as the form, so they
        // are searched for there by type.
        for (Fragment f : form.getParentFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing here turns a missing dialog into a clear assertion error instead of a null
        // pointer later.
        throw new AssertionError(type + " not shown");
    }

    private static List<GroupExpenseModel> storedExpenses() {
        final List<GroupExpenseModel> stored = new ArrayList<>();
        // Children come back in stored order, so index 0 is the first element of the saved list.
        for (DataSnapshot child : TestSupport.stored("groups/" + GROUP + "/groupExpensesList").getChildren()) {
            stored.add(child.getValue(GroupExpenseModel.class));
        }
        return stored;
    }

    @Test
    public void groupHomeShowsTheGroupAndWhatTheUserOwes() {
        seedGroup(dinnerPaidByRavi());
        GroupHomeActivity activity = openGroupHome();

        assertEquals("Trip", text(activity.findViewById(android.R.id.content), R.id.tv_grp_name));
        View dinner = row(activity.findViewById(R.id.recycler_view_grp_expenses), 0);
        assertEquals("Dinner", text(dinner, R.id.tv_title));
        assertEquals("you owe", text(dinner, R.id.tv_owe_get));
        // The user's share is 150 of the 300 dinner, shown with two decimal places.
        assertEquals("Rs 150.00", text(dinner, R.id.tv_owe_get_amt));

        FirebaseDatabase.getInstance().getReference("groups").child("g2").setValue(new Group("Flat", null, "g2",
                Arrays.asList(TestSupport.PHONE, RAVI), new ArrayList<>()));
        GroupHomeActivity flat = openGroupHome("g2");
        // A group with no expenses shows the empty image and has no adapter set.
        assertEquals(View.VISIBLE, flat.findViewById(R.id.img_empty_group_expense).getVisibility());
        assertEquals(null, ((RecyclerView) flat.findViewById(R.id.recycler_view_grp_expenses)).getAdapter());
    }

    @Test
    public void anEqualSplitIsStoredWithThePayer() {
        seedGroup(dinnerPaidByRavi());
        AddGroupExpenseFragment form = openAddForm();
        View root = form.requireView();
        field(root, R.id.edt_title).setText("Taxi");
        field(root, R.id.edt_amount).setText("300");
        field(root, R.id.edt_date).setText("06-Mar-2024");
        root.findViewById(R.id.cb_fuel).performClick();

        field(root, R.id.edt_paid_by).performClick();
        TestSupport.idle();
        RecyclerView members = dialog(form, PaidByFragment.class).requireView().findViewById(R.id.recycler_view_paid_by);
        // The first row of the payer list is the second member, so the payer field then reads
        // their name.
        row(members, 0).performClick();
        TestSupport.idle();
        assertEquals("Ravi", field(root, R.id.edt_paid_by).getText().toString());

        field(root, R.id.edt_split).performClick();
        TestSupport.idle();
        View sheet = dialog(form, SplitBetweenBottomSheet.class).requireView();
        ((TabLayout) sheet.findViewById(R.id.options_tabs)).getTabAt(1).select();
        TestSupport.idle();
        sheet.findViewById(R.id.btn_split).performClick();
        TestSupport.idle();

        root.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();
        List<GroupExpenseModel> stored = storedExpenses();
        // The seeded dinner plus the new taxi; the new expense is expected first in the stored
        // list.
        assertEquals(2, stored.size());
        GroupExpenseModel taxi = stored.get(0);
        assertEquals("Taxi", taxi.getTitle());
        assertEquals(RAVI, taxi.getPaidBy());
        assertEquals("fuel", taxi.getCategory());
        assertEquals(2, taxi.getSplitList().size());
        assertEquals(150f, taxi.getSplitList().get(0).getAmount(), 0.001f);
        assertEquals(150f, taxi.getSplitList().get(1).getAmount(), 0.001f);
    }

    @Test
    public void anUnequalSplitIsRefusedUnlessItAddsUpAndKeepsItsSharesWhenReopened() {
        seedGroup();
        AddGroupExpenseFragment form = openAddForm();
        View root = form.requireView();
        EditText amount = field(root, R.id.edt_amount);
        // Appending goes through the field's input filters, so this checks that two decimal places
        // are accepted.
        amount.getText().append("99.50");
        assertEquals("99.50", amount.getText().toString());
        amount.setText("300");

        View sheet = openSplit(form);
        ((EditText) row(sheet.findViewById(R.id.recycler_view_split_between), 0).findViewById(R.id.edt_split_amount)).setText("100");
        EditText second = row(sheet.findViewById(R.id.recycler_view_split_between), 1).findViewById(R.id.edt_split_amount);
        // Shares of 100 and 100 add up to 200, not 300, so the sheet refuses them with a toast and
        // leaves the split field empty.
        second.setText("100");
        sheet.findViewById(R.id.btn_split).performClick();
        TestSupport.idle();
        assertEquals("Invalid distribution of expense amount", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(root, R.id.edt_split).getText().toString());

        // 100 + 200 = 300 matches the amount, so the split is accepted.
        second.setText("200");
        sheet.findViewById(R.id.btn_split).performClick();
        TestSupport.idle();
        assertEquals("Tap to view distribution", field(root, R.id.edt_split).getText().toString());

        // Reopening and confirming without edits must keep the 100 and 200 shares and raise no
        // second toast.
        openSplit(form).findViewById(R.id.btn_split).performClick();
        TestSupport.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(100f, form.splitExpenses.get(0).getAmount(), 0.001f);
        assertEquals(200f, form.splitExpenses.get(1).getAmount(), 0.001f);
    }

    @Test
    public void aDecimalAmountSplitsUnequallyWhenTheSharesAddUpToTheCent() {
        seedGroup();
        AddGroupExpenseFragment form = openAddForm();
        View root = form.requireView();
        EditText amount = field(root, R.id.edt_amount);
        // A lone decimal point is not a valid amount, so tapping the split field only shows a
        // toast asking for an amount first.
        amount.getText().append(".");
        field(root, R.id.edt_split).performClick();
        assertEquals("Please enter a valid amount first", ShadowToast.getTextOfLatestToast());
        amount.getText().clear();
        amount.getText().append("10.3");
        assertEquals("10.3", amount.getText().toString());

        View sheet = openSplit(form);
        ((EditText) row(sheet.findViewById(R.id.recycler_view_split_between), 0).findViewById(R.id.edt_split_amount)).setText("5.1");
        ((EditText) row(sheet.findViewById(R.id.recycler_view_split_between), 1).findViewById(R.id.edt_split_amount)).setText("5.2");
        // The shares 5.1 and 5.2 must be accepted as adding up to 10.3. No toast follows, and the
        // split field confirms the distribution.
        sheet.findViewById(R.id.btn_split).performClick();
        TestSupport.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Tap to view distribution", field(root, R.id.edt_split).getText().toString());
    }

    private static View openSplit(AddGroupExpenseFragment form) {
        // Opens the split sheet from the form and lays out its list up to row 1, so both members'
        // share fields are bound.
        field(form.requireView(), R.id.edt_split).performClick();
        TestSupport.idle();
        View sheet = dialog(form, SplitBetweenBottomSheet.class).requireView();
        row(sheet.findViewById(R.id.recycler_view_split_between), 1);
        return sheet;
    }

    @Test
    public void aMissingTitleShowsItsError() {
        seedGroup();
        AddGroupExpenseFragment form = openAddForm();
        // Submitting an empty form must flag the title and store no expense for the empty group.
        form.requireView().findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();

        assertEquals("Enter a title !", ((TextInputLayout) form.requireView().findViewById(R.id.edt_title)).getError());
        assertTrue(storedExpenses().isEmpty());
    }

    @Test
    public void anExpenseOpensWithItsPayerAndShares() throws InterruptedException {
        // Gives the payer a picture stored as an app asset, so the view screen has a real image to
        // load.
        FirebaseDatabase.getInstance().getReference("users/" + RAVI + "/profilePic").setValue("file:///android_asset/avatars/a1.png");
        seedGroup(dinnerPaidByRavi());
        GroupHomeActivity home = openGroupHome();
        row(home.findViewById(R.id.recycler_view_grp_expenses), 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        GroupExpenseViewActivity activity = Robolectric.buildActivity(GroupExpenseViewActivity.class, intent).setup().get();
        // Polls for up to about five seconds, idling after each 100 ms sleep, until the payer
        // picture has loaded.
        for (int i = 0; i < 50 && !showsPicture(activity.imgPaidBy); i++) {
            Thread.sleep(100);
            TestSupport.idle();
        }

        assertEquals("Ravi", activity.tvPaidByName.getText().toString());
        assertTrue(showsPicture(activity.imgPaidBy));
        View first = row(activity.recyclerViewSplit, 0);
        View second = row(activity.recyclerViewSplit, 1);
        // The split rows list the signed-in user first with the 150.00 share, then the second
        // member.
        assertEquals("Asha", text(first, R.id.tv_member_name));
        assertEquals("150.00", ((EditText) first.findViewById(R.id.edt_split_amount)).getText().toString());
        assertEquals("Ravi", text(second, R.id.tv_member_name));
    }

    @Test
    public void aClosedExpenseScreenStopsCollectingThePayerName() throws Exception {
        seedGroup(dinnerPaidByRavi());
        GroupHomeActivity home = openGroupHome();
        row(home.findViewById(R.id.recycler_view_grp_expenses), 0).performClick();
        ActivityController<GroupExpenseViewActivity> view =
                Robolectric.buildActivity(GroupExpenseViewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TestSupport.idle();
        // The view model is held by a Kotlin lazy delegate in a field named viewModel$delegate. It
        // is read by reflection to reach the same instance the screen uses.
        Field delegate = GroupExpenseViewActivity.class.getDeclaredField("viewModel$delegate");
        delegate.setAccessible(true);
        GroupExpenseViewModel model = (GroupExpenseViewModel) ((kotlin.Lazy<?>) delegate.get(view.get())).getValue();
        // While the screen is open, exactly one collector follows the payer's name.
        assertEquals(1, (int) model.paidByName.getSubscriptionCount().getValue());

        // Destroying the screen must cancel that collection, bringing the count to zero.
        view.pause().stop().destroy();
        TestSupport.idle();
        assertEquals(0, (int) model.paidByName.getSubscriptionCount().getValue());
    }

    /** A loaded picture, not the default or error icon. */
    private static boolean showsPicture(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A BitmapDrawable not created from ic_user counts as a loaded picture.
        return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != R.drawable.ic_user;
    }

    @Test
    public void detailsListTheMembers() {
        seedGroup();
        // This screen takes the group id under the groupKey extra, unlike group home's groupId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("groupKey", GROUP);
        GroupDetailsActivity activity = Robolectric.buildActivity(GroupDetailsActivity.class, intent).setup().get();
        TestSupport.idle();

        assertEquals("Trip", ((TextView) activity.findViewById(R.id.tv_grp_name)).getText().toString());
        RecyclerView members = activity.findViewById(R.id.recycler_view_members);
        assertEquals(2, members.getAdapter().getItemCount());
        // Members are listed with the second member first and the signed-in user second.
        assertEquals("Ravi", text(row(members, 0), R.id.tv_member_name));
        assertEquals("Asha", text(row(members, 1), R.id.tv_member_name));
    }
}
