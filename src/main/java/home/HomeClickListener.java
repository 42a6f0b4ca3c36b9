package home;

import android.content.Intent;
import android.view.View;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.addBudget.AddBudgetActivity;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;
import com.seldavik.zed.ui.home.HomeActivity;

import app.helpers.ViewAnimations;

/**
 * The home screen's add menu. Kind 0 is the main button, which opens the menu when its buttons are
 * hidden and closes it otherwise; 1 opens AddExpenseActivity and 2 AddBudgetActivity.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = this.activity;
                // The menu is closed while the add-expense button is not shown (onCreate, onStart
                // and onResume leave it GONE).
                boolean open = activity.findViewById(R.id.fab_expense).getVisibility() != View.VISIBLE;
                ViewAnimations.rotateToggle(view, open);
                if (open) {
                    ViewAnimations.slideIn(activity.findViewById(R.id.fab_expense));
                    ViewAnimations.slideIn(activity.findViewById(R.id.fab_budget));
                    ViewAnimations.slideIn(activity.findViewById(R.id.label_add_expense));
                    ViewAnimations.slideIn(activity.findViewById(R.id.label_add_budget));
                } else {
                    ViewAnimations.slideOut(activity.findViewById(R.id.fab_expense));
                    ViewAnimations.slideOut(activity.findViewById(R.id.fab_budget));
                    ViewAnimations.slideOut(activity.findViewById(R.id.label_add_expense));
                    ViewAnimations.slideOut(activity.findViewById(R.id.label_add_budget));
                }
                return;
            }
            case 1: {
                this.activity.startActivity(new Intent(this.activity, AddExpenseActivity.class));
                return;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, AddBudgetActivity.class));
                return;
            }
        }
    }
}
