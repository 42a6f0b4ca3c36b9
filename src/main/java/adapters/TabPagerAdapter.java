package adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The page count is the size of items. Type and category are only stored here, and the list is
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
}
