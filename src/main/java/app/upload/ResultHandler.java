/*
 * Packs several unrelated callbacks into one class. Each constructor stores two references in
 * mFragment and mListener and fixes type, and each interface method casts those fields back to
 * what its constructor stored. c() serves the upload path (type 0) by reading pending events from
 * the uploader's store, and b() fans one value out to two listeners (type 1). f() reports a
 * finished task to a task source (type 2). d() switches on type to finish group creation or group
 * joining, or to build the month tabs of the budget, expenses and statistics pagers.
 */
package app.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import adapters.TabPagerAdapter;

import app.budget.BudgetViewPagerFragment;
import app.budget.ItemListHolder;

import b8.z_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;
import com.seldavik.zed.ui.group.manageGroups.createGroup.CreateGroupFragment;
import com.seldavik.zed.ui.group.manageGroups.joinGroup.JoinGroupFragment;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.collections.EmptyList;

import q8.n0_2;

import ui.home.expenses.ExpensesViewPagerFragment;
import ui.statistics.StatisticsViewPagerFragment;

import z0.n_2;

public final class ResultHandler implements c4.b_2.a_2, i9.a_2.a_3, t3.h_2, o8.c_2, n_2 {
    // Selects which of the callbacks below this instance stands for.
    public final int type;
    /**
     * First stored reference; depending on type it holds an uploader, a listener, a task source, a
     * group name or a fragment.
     */
    public final Object mFragment;
    /**
     * Second stored reference, read by the same type-specific casts as mFragment.
     */
    public final Object mListener;

    public ResultHandler(EventUploader uploader, w3.i_2 event) {
        this.type = 0;
        this.mFragment = uploader;
        this.mListener = event;
    }

    @Override
    public Object c() {
        // Valid only on instances built with the uploader constructor, since the fields are cast
        // without checking type; EventUploader.upload treats whatever the dispatcher returns for
        // this as the event's persisted events.
        EventUploader uploader = (EventUploader) mFragment;
        w3.i_2 event = (w3.i_2) mListener;
        return uploader.store.y0(event);
    }

    public ResultHandler(ExpensesViewPagerFragment fragment, String id) {
        this.type = 8;
        this.mFragment = fragment;
        this.mListener = id;
    }

    public ResultHandler(StatisticsViewPagerFragment fragment, String id) {
        this.type = 9;
        this.mFragment = fragment;
        this.mListener = id;
    }

    public ResultHandler(CreateGroupFragment fragment, Group group) {
        this.type = 5;
        this.mFragment = fragment;
        this.mListener = group;
    }

    public ResultHandler(JoinGroupFragment fragment, String accessCode) {
        this.type = 6;
        this.mFragment = fragment;
        this.mListener = accessCode;
    }

    /**
     * Type 1: b() forwards each value to first, then second.
     */
    public ResultHandler(i9.a_2.a_3 first, i9.a_2.a_3 second) {
        this.type = 1;
        this.mFragment = first;
        this.mListener = second;
    }

    /**
     * Type 4 reverses the argument order of type 5: the group name comes first and the fragment
     * second.
     */
    public ResultHandler(String name, CreateGroupFragment fragment) {
        this.type = 4;
        this.mFragment = name;
        this.mListener = fragment;
    }

    public ResultHandler(n0_2 target, ScheduledExecutorService executor) {
        this.type = 3;
        this.mFragment = target;
        this.mListener = executor;
    }

    /**
     * Type 2: f() reports to taskCompletionSource depending on whether an exception arrived.
     */
    public ResultHandler(s5.j_2 taskCompletionSource, z_2 task) {
        this.type = 2;
        this.mFragment = taskCompletionSource;
        this.mListener = task;
    }

    public ResultHandler(BudgetViewPagerFragment fragment, String id) {
        this.type = 7;
        this.mFragment = fragment;
        this.mListener = id;
    }

    @Override
    public void d(Object o) {
        // Each case reads mFragment and mListener as its constructor stored them; o is a String
        // code for type 4, a Boolean for types 5 and 6, and a List of tab labels for types 7, 8
        // and the default (type 9).
        switch (this.type) {
            case 4: {
                String name = (String) mFragment;
                CreateGroupFragment fragment = (CreateGroupFragment) mListener;
                String code = (String) o;
                // An empty code ends the case with nothing registered; any code of length 1 or
                // more builds and registers the group.
                int check = 1;
                if (code.length() <= 0) {
                    check = 0;
                }
                if (check != 0) {
                    // A fresh id comes from the fragment's utils, and the group starts with the
                    // fragment's current members and an empty final list.
                    String groupId = String.valueOf(fragment.utils.generateId());
                    Group group = new Group(name, code, groupId, fragment.members, EmptyList.INSTANCE);
                    fragment.registerGroup(group);
                } else {
                    break;
                }
                break;
            }
            case 5: {
                CreateGroupFragment createGroupFragment = (CreateGroupFragment) mFragment;
                Group group = (Group) mListener;
                Boolean result = (Boolean) o;
                // Only a true result acts; false leaves the button and progress bar as they are.
                if (result) {
                    // The controls are reset before GroupHomeActivity starts; the current activity
                    // is then finished, so Back does not return to the create screen.
                    View view = createGroupFragment.getView();
                    ((MaterialButton) (view == null ? null : view.findViewById(R.id.btn_create_grp)))
                            .setEnabled(true);
                    View view1 = createGroupFragment.getView();
                    ((ProgressBar) (view1 == null ? null : view1.findViewById(R.id.progress_bar)))
                            .setVisibility(View.INVISIBLE);
                    Context context = createGroupFragment.getActivity();
                    Intent intent = new Intent(context, GroupHomeActivity.class);
                    // GroupHomeActivity receives the new group's key under "groupId".
                    intent.putExtra("groupId", group.getGroupKey());
                    createGroupFragment.startActivity(intent);
                    createGroupFragment.requireActivity().finish();
                }
                break;
            }
            case 6: {
                JoinGroupFragment joinGroupFragment = (JoinGroupFragment) mFragment;
                String accessCode1 = (String) mListener;
                Boolean result1 = (Boolean) o;
                // null is the cleared result of an earlier attempt: this attempt's is still to come.
                if (result1 == null) break;
                if (result1) {
                    Context context1 = joinGroupFragment.getActivity();
                    Intent intent1 = new Intent(context1, GroupHomeActivity.class);
                    // The access code is passed as the group id, so this flow treats the code and
                    // the group key as the same string.
                    intent1.putExtra("groupId", accessCode1);
                    joinGroupFragment.startActivity(intent1);
                    Activity activity = joinGroupFragment.getActivity();
                    // getActivity() may return null, and then finish is skipped.
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(joinGroupFragment.requireContext(), "Invalid access code", 1).show();
                }
                break;
            }
            case 7: {
                BudgetViewPagerFragment input = (BudgetViewPagerFragment) mFragment;
                String id = (String) mListener;
                List labels = (List) o;
                // Non-empty labels show the tabs and pager and hide the empty-state image; an
                // empty list does the reverse and sets the tabs to GONE, so they take no space.
                if (!labels.isEmpty()) {
                    input.imgEmptyBudget.setVisibility(View.INVISIBLE);
                    input.tabs.setVisibility(View.VISIBLE);
                    input.viewpager.setVisibility(View.VISIBLE);
                    // The views are made visible first, but the adapter and tabs are built only
                    // when isAdded() is true.
                    if (input.isAdded()) {
                        ViewPager2 viewPager = input.viewpager;
                        FragmentManager fragmentManager = input.getChildFragmentManager();
                        Lifecycle lifecycle = input.getLifecycle();
                        // The trailing 0 goes to both the adapter and ItemListHolder; the expenses
                        // case passes 1 and the statistics case 2.
                        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, lifecycle, labels, id, 0);
                        viewPager.setAdapter(adapter);
                        TabLayout tabLayout = input.tabs;
                        ViewPager2 viewPager1 = input.viewpager;
                        ItemListHolder holder = new ItemListHolder(labels, 0);
                        // TabLayoutMediator needs the pager's adapter set before attach(), or it
                        // throws; ItemListHolder configures each tab from the labels.
                        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager1, holder).attach();
                        // Selects the tab matching input.month, else the last one: for labels
                        // [Jan, Feb, Mar], a month of Feb gives 1 and Apr gives 2.
                        int tabPosition = labels.contains(input.month) ? labels.indexOf(input.month) : labels.size() - 1;
                        TabLayout.Tab tab1 = input.tabs.getTabAt(tabPosition);
                        input.tabs.selectTab(tab1, true);
                    }

                } else {
                    input.viewpager.setVisibility(View.INVISIBLE);
                    input.imgEmptyBudget.setVisibility(View.VISIBLE);
                    input.tabs.setVisibility(View.GONE);
                }
                break;
            }
            case 8: {
                ExpensesViewPagerFragment expensesViewPagerFragment = (ExpensesViewPagerFragment) mFragment;
                String expenseId = (String) mListener;
                List expenseTabs = (List) o;
                // Unlike cases 7 and 9, isAdded() also gates visibility here. A false isAdded() shows the
                // empty state even when tabs exist.
                if (!expenseTabs.isEmpty() && expensesViewPagerFragment.isAdded()) {
                    expensesViewPagerFragment.imageViewEmptyExpense.setVisibility(View.INVISIBLE);
                    expensesViewPagerFragment.tabs.setVisibility(View.VISIBLE);
                    expensesViewPagerFragment.viewPager.setVisibility(View.VISIBLE);
                    if (expensesViewPagerFragment.isAdded()) {
                        ViewPager2 viewPager = expensesViewPagerFragment.viewPager;
                        FragmentManager cfm = expensesViewPagerFragment.getChildFragmentManager();
                        Lifecycle l = expensesViewPagerFragment.getLifecycle();
                        // Same construction as the budget case, with 1 as the trailing argument
                        // and currentMonth choosing the tab.
                        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(cfm, l, expenseTabs, expenseId, 1);
                        viewPager.setAdapter(tabPagerAdapter);
                        TabLayout monthTabLayout = expensesViewPagerFragment.tabs;
                        ViewPager2 viewPager1 = expensesViewPagerFragment.viewPager;
                        ItemListHolder itemListHolder = new ItemListHolder(expenseTabs, 1);
                        new com.google.android.material.tabs.TabLayoutMediator(monthTabLayout, viewPager1, itemListHolder).attach();
                        int totalPoss = expenseTabs.contains(expensesViewPagerFragment.currentMonth) ?
                                expenseTabs.indexOf(expensesViewPagerFragment.currentMonth) : expenseTabs.size() - 1;
                        TabLayout.Tab tab = expensesViewPagerFragment.tabs.getTabAt(totalPoss);
                        expensesViewPagerFragment.tabs.selectTab(tab, true);
                    }
                } else {
                    expensesViewPagerFragment.viewPager.setVisibility(View.INVISIBLE);
                    expensesViewPagerFragment.imageViewEmptyExpense.setVisibility(View.VISIBLE);
                    expensesViewPagerFragment.tabs.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // Reached for type 9, the statistics constructor; it mirrors the budget case, with
                // 2 as the trailing argument and month choosing the tab.
                StatisticsViewPagerFragment statisticsViewPagerFragment = (StatisticsViewPagerFragment) mFragment;
                String name1 = (String) mListener;
                List cats = (List) o;
                if (!cats.isEmpty()) {
                    statisticsViewPagerFragment.imgEmptyStats.setVisibility(View.INVISIBLE);
                    statisticsViewPagerFragment.tabs.setVisibility(View.VISIBLE);
                    statisticsViewPagerFragment.viewpager.setVisibility(View.VISIBLE);
                    if (statisticsViewPagerFragment.isAdded()) {
                        ViewPager2 viewPager2 = statisticsViewPagerFragment.viewpager;
                        FragmentManager manager = statisticsViewPagerFragment.getChildFragmentManager();
                        Lifecycle lifecycle2 = statisticsViewPagerFragment.getLifecycle();
                        TabPagerAdapter pagerAdapter = new TabPagerAdapter(manager, lifecycle2, cats, name1, 2);
                        viewPager2.setAdapter(pagerAdapter);
                        TabLayout tlayout = statisticsViewPagerFragment.tabs;
                        ViewPager2 viewPager3 = statisticsViewPagerFragment.viewpager;
                        ItemListHolder holder1 = new ItemListHolder(cats, 2);
                        new com.google.android.material.tabs.TabLayoutMediator(tlayout, viewPager3, holder1).attach();
                        int currentPos = cats.contains(statisticsViewPagerFragment.month) ?
                                cats.indexOf(statisticsViewPagerFragment.month) : cats.size() - 1;
                        TabLayout.Tab selectedTab = statisticsViewPagerFragment.tabs.getTabAt(currentPos);
                        statisticsViewPagerFragment.tabs.selectTab(selectedTab, true);
                    }
                } else {
                    statisticsViewPagerFragment.viewpager.setVisibility(View.INVISIBLE);
                    statisticsViewPagerFragment.imgEmptyStats.setVisibility(View.VISIBLE);
                    statisticsViewPagerFragment.tabs.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public void b(i9.b_2 value) {
        // Valid only for the type 1 constructor. Both listeners see the same value, first before
        // second; if the first throws, the second is not called.
        i9.a_2.a_3 listener1 = (i9.a_2.a_3) mFragment;
        i9.a_2.a_3 listener2 = (i9.a_2.a_3) mListener;
        listener1.b(value);
        listener2.b(value);
    }

    @Override
    public void f(Exception e) {
        // Valid only for the type 2 constructor. A non-null exception goes to
        // taskCompletionSource.a(e); otherwise task is handed to the v() method of the source's a
        // field.
        s5.j_2 taskCompletionSource = (s5.j_2) mFragment;
        z_2 task = (z_2) mListener;
        if (e != null) {
            taskCompletionSource.a(e);
        } else {
            taskCompletionSource.a.v(task);
        }
    }

}
