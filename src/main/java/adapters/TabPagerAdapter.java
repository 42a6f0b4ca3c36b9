package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.budget.FetchBudgetFragment;
import ui.home.expenses.FetchExpensesFragment;
import ui.statistics.FetchStatisticsFragment;

/**
 * The page count is the size of items. Type picks the pages' fragment, category is their year; the list is
 * kept by reference.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int type;
    public final List<String> items;
    public final String category;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<String> items, String category, int type) {
        super(fragmentManager, lifecycle);
        this.type = type;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One page per item: type 0 a month's budget, 1 a month's expenses, 2 a month's statistics,
     * with category as the "year" argument and the item as the "month" argument.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (type) {
            case 0:
                fragment = new FetchBudgetFragment();
                break;
            case 1:
                fragment = new FetchExpensesFragment();
                break;
            default:
                fragment = new FetchStatisticsFragment();
                break;
        }
        Bundle arguments = new Bundle();
        arguments.putString("year", category);
        arguments.putString("month", items.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }
}
