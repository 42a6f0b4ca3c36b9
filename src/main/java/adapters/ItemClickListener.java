/*
 * One click handler serves four adapters. Each constructor records the adapter, the row's item and
 * a type code, and onClick casts them back and calls the adapter's listener with the item. The
 * adapter's listener is read at click time, not at construction.
 */
package adapters;

import android.view.View;

import com.seldavik.zed.data.models.ExpenseObject;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.User;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which kind of adapter this listener was created for
    public final int type;
    /**
     * Always set together with type and object by the same constructor, so the casts in onClick
     * match.
     */
    public final Object context;
    public final Object object;

    public ItemClickListener(ExpenseAdapter adapter, ExpenseObject expense) {
        this.type = 0;
        this.object = expense;
        this.context = adapter;
    }
    public ItemClickListener(MemberAdapter adapter, User u) {
        this.type = 3;
        this.object = u;
        this.context = adapter;
    }
    public ItemClickListener(GroupExpenseAdapter adapter, GroupExpenseWithKey eol) {
        this.type = 2;
        this.object = eol;
        this.context = adapter;
    }
    public ItemClickListener(ExpenseListAdapter adapter, ExpenseObject o) {
        this.type = 1;
        this.object = o;
        this.context = adapter;
    }
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                ExpenseAdapter adapter = (ExpenseAdapter) this.context;
                ExpenseObject p = (ExpenseObject) object;
                adapter.listener.onExpenseClick(p);
                return;
            }
            case 1: {
                ExpenseListAdapter adapter = (ExpenseListAdapter) context;
                ExpenseObject ob = (ExpenseObject) object;
                adapter.listener.onExpenseClick(ob);
                return;
            }
            case 2: {
                GroupExpenseAdapter adapter = (GroupExpenseAdapter) context;
                GroupExpenseWithKey eol = (GroupExpenseWithKey) object;
                // Also passes the adapter's groupId, which is read when the row is tapped.
                adapter.listener.onExpenseClick(adapter.groupId, eol);
                return;
            }
            // Only the MemberAdapter constructor sets type 3, which lands here. This branch
            // reports the tap through onUserSelected instead of onExpenseClick.
            default: {
                MemberAdapter adapter = (MemberAdapter) this.context;
                User u = (User) object;
                adapter.listener.onUserSelected(u);
                return;
            }
        }
    }
}
