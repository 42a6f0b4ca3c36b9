package app.budget;

import java.util.List;

/**
 * Both constructor branches keep the given list as is, whatever the kind.
 */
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
}
