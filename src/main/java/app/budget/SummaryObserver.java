/*
 * Copies values from one repository source into one holder of a BudgetViewModel. The kind given at
 * construction picks both the expected value type and the target holder, and BudgetViewModel
 * creates one observer per kind, 0 to 6. Each call to d casts the value to that type and hands it
 * on unchanged.
 */
package app.budget;

import com.seldavik.zed.data.models.Budget;

import java.util.List;

import z0.n_2;

public final class SummaryObserver implements n_2 {
    public final int kind;
    public final BudgetViewModel owner;

    /**
     * Every kind, 0 included, falls through to the same assignment, so only the stored kind
     * differs between instances.
     */
    public SummaryObserver(BudgetViewModel viewModel, int i10) {
        this.kind = i10;
        switch (i10) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                this.owner = viewModel;
                return;
        }
    }

    @Override // z0.n_2
    public final void d(Object obj) {
        // Kind 0 takes a Boolean into loading, 1 and 2 lists into years and months, 3 a Budget
        // into budget, 4 a list into expenses and 5 an Integer into spent; a value of another type
        // fails at the cast.
        switch (this.kind) {
            case 0:
                BudgetViewModel budgetViewModel = this.owner;
                Boolean bool = (Boolean) obj;
                t6.e_2.o(budgetViewModel, "this$0");
                budgetViewModel.loading.k(bool);
                return;
            case 1:
                BudgetViewModel budgetViewModel2 = this.owner;
                List list = (List) obj;
                t6.e_2.o(budgetViewModel2, "this$0");
                budgetViewModel2.years.k(list);
                return;
            case 2:
                BudgetViewModel budgetViewModel3 = this.owner;
                List list2 = (List) obj;
                t6.e_2.o(budgetViewModel3, "this$0");
                budgetViewModel3.months.k(list2);
                return;
            case 3:
                BudgetViewModel budgetViewModel4 = this.owner;
                Budget budget = (Budget) obj;
                t6.e_2.o(budgetViewModel4, "this$0");
                budgetViewModel4.budget.k(budget);
                return;
            case 4:
                BudgetViewModel budgetViewModel5 = this.owner;
                List list3 = (List) obj;
                t6.e_2.o(budgetViewModel5, "this$0");
                budgetViewModel5.expenses.k(list3);
                return;
            case 5:
                BudgetViewModel budgetViewModel6 = this.owner;
                Integer num = (Integer) obj;
                t6.e_2.o(budgetViewModel6, "this$0");
                budgetViewModel6.spent.k(num);
                return;
            // Covers kind 6 and any kind not listed above, storing an Integer into budgetLimit.
            default:
                BudgetViewModel budgetViewModel7 = this.owner;
                Integer num2 = (Integer) obj;
                t6.e_2.o(budgetViewModel7, "this$0");
                budgetViewModel7.budgetLimit.k(num2);
                return;
        }
    }
}
