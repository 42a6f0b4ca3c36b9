/*
 * Sets each tab's label from a list by position; the stored kind is kept but never read here.
 */
package app.budget;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class ItemListHolder implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List items;

    public ItemListHolder(List items, int i10) {
        this.kind = i10;
        if (i10 != 1) {
            this.items = items;
            return;
        }
        this.items = items;
    }

    /**
     * Each tab shows its item, for example the month name.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // String.valueOf turns a null item into the text "null"; a position outside the list fails
        // in get.
        tab.setText(String.valueOf(items.get(position)));
    }
}
