/*
 * Acts on each value delivered to d, choosing its action by kind. Kind 0 appends loaded expense
 * models to the fragment's list. Any other kind writes the user's name into the paid-by field and
 * stores their phone number on the fragment.
 */
package app.groupexpense.listeners;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.GroupExpenseModel;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

import java.util.List;

import z0.n_2;

public final class FragmentObserver implements n_2 {
    /**
     * Fixed at construction. Zero selects the expense branch and every other value the user
     * branch, and d casts the delivered object to match.
     */
    public final int kind;
    public final AddGroupExpenseFragment fragment;

    public FragmentObserver(AddGroupExpenseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object it) {
        switch (kind) {
        case 0: {
            // Adds the loaded group expenses to the fragment's list, if it has one.
            List<GroupExpenseWithKey> expensesWithKey = (List<GroupExpenseWithKey>) it;
            if (!expensesWithKey.isEmpty()) {
                for (GroupExpenseWithKey groupExpenseWithKey : expensesWithKey) {
                    // The list is read afresh for each item and never created here; when it is
                    // null, every item is dropped. Items are appended without clearing, so a
                    // second delivery of the same list adds its models again.
                    List<GroupExpenseModel> expenses = this.fragment.expenses;
                    if (expenses == null) {
                        continue;
                    }
                    expenses.add(groupExpenseWithKey.getGroupExpenseModel());
                }
            }
            break;
        }
        default: {
            // Fills in the payer with the current user.
            User user = (User) it;
            View view = this.fragment.getView();
            EditText textInput = ((TextInputLayout) (view == null ? null : view.findViewById(R.id.edt_paid_by))).getEditText();
            textInput.setText(user.getName());
            this.fragment.paidByPhoneNum = user.getPhoneNum();
            break;
        }
        }
    }
}
