/*
 * Copies each value from a repository source into one of DashboardViewModel's holders, unchanged
 * and including null, with the kind given at construction choosing the holder.
 */
package app.dashboard;

import com.seldavik.zed.data.models.ExpenseObject;

import java.util.List;
import java.util.Map;

import z0.n_2;

public final class LiveDataForwarder implements n_2 {
    /**
     * Kinds 0 to 4 each name one holder; any other value, such as the 5 used for insights, takes
     * the default branch.
     */
    public final int kind;
    public final DashboardViewModel viewModel;

    public LiveDataForwarder(DashboardViewModel dashboardViewModel, int kind) {
        this.kind = kind;
        this.viewModel = dashboardViewModel;
    }

    @Override // z0.n_2
    public final void d(Object obj) {
        // The cast depends on kind, so a forwarder registered on a source of the wrong value type
        // throws ClassCastException when the first non-null value arrives; null passes every cast.
        switch (this.kind) {
            case 0: {
                DashboardViewModel model = this.viewModel;
                ExpenseObject selectedExpense = (ExpenseObject) obj;
                t6.e_2.o(model, "this$0");
                model.highestExpense.k(selectedExpense);
                return;
            }
            case 1: {
                DashboardViewModel model = this.viewModel;
                Integer total = (Integer) obj;
                t6.e_2.o(model, "this$0");
                model.totalExpenses.k(total);
                return;
            }
            case 2: {
                DashboardViewModel model = this.viewModel;
                Integer amount = (Integer) obj;
                t6.e_2.o(model, "this$0");
                model.budgetLimit.k(amount);
                return;
            }
            case 3: {
                DashboardViewModel model = this.viewModel;
                Map categories = (Map) obj;
                t6.e_2.o(model, "this$0");
                model.categoryExpenses.k(categories);
                return;
            }
            case 4: {
                DashboardViewModel model = this.viewModel;
                Integer count = (Integer) obj;
                t6.e_2.o(model, "this$0");
                model.groupCount.k(count);
                return;
            }
            default: {
                DashboardViewModel model = this.viewModel;
                List insights = (List) obj;
                t6.e_2.o(model, "this$0");
                model.insights.k(insights);
                return;
            }
        }
    }
}
