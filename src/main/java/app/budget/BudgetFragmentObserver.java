package app.budget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import adapters.ExpenseAdapter;
import app.listeners.ExpenseActions;
import kotlin.math.MathKt;
import z0.n_2;

/**
 * Kind 0 takes the budget limit, 1 the total spent, and any other kind the expense list. All
 * three write into the same fragment, kind 0 into its budgetLimit field and kind 1 into its
 * spent field, which is what the spent label shows.
 */
public final class BudgetFragmentObserver implements n_2 {
    public final FetchBudgetFragment fragment;
    public final int kind;

    public BudgetFragmentObserver(FetchBudgetFragment budgetFragment, int i10) {
        this.kind = i10;
        if (i10 != 1) {
            this.fragment = budgetFragment;
            return;
        }
        this.fragment = budgetFragment;
    }

    @Override // z0.n_2
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                FetchBudgetFragment budgetFragment = this.fragment;
                Integer num = (Integer) obj;
                t6.e_2.m(num, "it");
                // budgetLimit is cached so the list branch can recompute progress later without a
                // new total.
                budgetFragment.budgetLimit = num.intValue();
                // Progress uses whatever spent kind 1 last stored, so it only reflects the
                // current amount if that value arrived first.
                budgetFragment.updateProgress(budgetFragment.calculatePercentage(num.intValue(), budgetFragment.spent));
                int i10 = budgetFragment.budgetLimit;
                int i11 = budgetFragment.spent;
                if (i10 <= i11) {
                    TextView textView = budgetFragment.balanceText;
                    if (textView != null) {
                        // -65536 is opaque red (0xFFFF0000).
                        textView.setTextColor(-65536);
                    }
                    TextView textView2 = budgetFragment.balanceText;
                    if (textView2 == null) {
                        return;
                    }
                    textView2.setText("Budget Exceeded");
                    return;
                }
                TextView textView3 = budgetFragment.balanceText;
                if (textView3 == null) {
                    return;
                }
                int p10 = MathKt.roundToInt((float) i10 - i11);
                // Days left include today. In a 30-day month on the 28th that is 30 - 28 + 1 = 3,
                // so if roundToInt yields 900 the text is "Rs 300/day". The divisor is at least 1, and
                // integer division drops the remainder.
                Calendar instance = Calendar.getInstance();
                textView3.setText(String.format("Rs %d/day", Arrays.copyOf(new Object[]{Integer.valueOf(p10 / ((instance.getActualMaximum(5) - instance.get(5)) + 1))}, 1)));
                return;
            case 1:
                // The amount is only stored for later progress and balance calculations. Nothing
                // is redrawn here.
                this.fragment.spent = ((Integer) obj).intValue();
                return;
            default:
                FetchBudgetFragment budgetFragment2 = this.fragment;
                List list = (List) obj;
                t6.e_2.m(list, "it");
                // An empty list only shows the empty image. The adapter and progress stay as they
                // were.
                if (!list.isEmpty()) {
                    View view = budgetFragment2.getView();
                    // When the view is null each lookup below yields null, and that step is skipped
                    // rather than failing.
                    ImageView imageView = (ImageView) (view == null ? null : view.findViewById(R.id.img_empty));
                    if (imageView != null) {
                        // 4 is View.INVISIBLE, which hides the image but keeps its space in the
                        // layout.
                        imageView.setVisibility(4);
                    }
                    ExpenseActions expenseActions = budgetFragment2.expenseListener;
                    // The listener must be set before a non-empty list arrives, otherwise this
                    // branch throws.
                    if (expenseActions == null) {
                        t6.e_2.z("clickListener");
                        throw null;
                    }
                    // A fresh adapter is built for each list rather than updating the previous
                    // one.
                    ExpenseAdapter expenseAdapter = new ExpenseAdapter(list, expenseActions);
                    // tells the adapter's observers that its data changed
                    expenseAdapter.notifyDataSetChanged();
                    View view2 = budgetFragment2.getView();
                    RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.recyclerView));
                    if (recyclerView != null) {
                        recyclerView.setAdapter(expenseAdapter);
                    }
                    View view3 = budgetFragment2.getView();
                    RecyclerView recyclerView2 = (RecyclerView) (view3 != null ? view3.findViewById(R.id.recyclerView) : null);
                    if (recyclerView2 != null) {
                        budgetFragment2.requireContext();
                        recyclerView2.setLayoutManager(new LinearLayoutManager(budgetFragment2.requireContext(), 1, false));
                    }
                    budgetFragment2.updateProgress(budgetFragment2.calculatePercentage(budgetFragment2.budgetLimit, budgetFragment2.spent));
                    return;
                }
                View view4 = budgetFragment2.getView();
                ImageView imageView2 = (ImageView) (view4 != null ? view4.findViewById(R.id.img_empty) : null);
                if (imageView2 == null) {
                    return;
                }
                imageView2.setVisibility(0);
                return;
        }
    }
}
