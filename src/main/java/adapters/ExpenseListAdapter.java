/*
 * Binds expense rows the same way ExpenseAdapter does, from the same item_expense layout. Its
 * click listener is built with the ExpenseListAdapter constructor, so ItemClickListener takes its
 * type 1 branch and reports the tap through this adapter's own listener. Each bind reads the
 * ExpenseObject at the position and shows its title, date, truncated amount and category icon. It
 * then replaces the row's click handler.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.data.models.ExpenseObject;

import app.listeners.ExpenseActions;
import t6.e_2;

import java.util.List;

public final class ExpenseListAdapter extends RecyclerView.Adapter {
    public final List<ExpenseObject> expenses;
    /**
     * Kept mutable; ItemClickListener fetches it only when a row is tapped, so a replacement
     * applies to rows already on screen.
     */
    public ExpenseActions listener;
    public ExpenseListAdapter(List<ExpenseObject> expenses, ExpenseActions listener) {
        this.expenses = expenses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        e_2.o(parent, "parent");
		return new ExpenseListViewHolder(ViewInflater.inflate2(parent, R.layout.item_expense, parent, false, "from(parent.context).inflate(R.layout.item_expense, parent, false)"));
    }

    /**
     * Resolves the title, date, amount and icon views once when a row is inflated, so rebinding a
     * recycled row skips the lookups.
     */
    public static final class ExpenseListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView amountView;
        public ImageView categoryIcon;
        public ExpenseListViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_title);
			e_2.m(view, "itemView.findViewById(R.id.tv_title)");
            titleView = (TextView) view;
            view = itemView.findViewById(R.id.tv_date);
			e_2.m(view, "itemView.findViewById(R.id.tv_date)");
            dateView = (TextView) view;
            view = itemView.findViewById(R.id.tv_amount);
			e_2.m(view, "itemView.findViewById(R.id.tv_amount)");
            amountView = (TextView) view;
            view = itemView.findViewById(R.id.img_category);
			e_2.m(view, "itemView.findViewById(R.id.img_category)");
            categoryIcon = (ImageView) view;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        e_2.o(holder, "holder");
        ExpenseListViewHolder viewHolder = (ExpenseListViewHolder) holder;
        // Throws IndexOutOfBoundsException if the list shrank without the adapter being notified.
        ExpenseObject eo = expenses.get(position);
        Expense e = eo.getExpense();
        String title = e.getTitle();
        String category = e.getCategory();
        String date = e.getDate();
        // The cast truncates when the amount has a fraction: 99.9 becomes 99 and shows as "Rs 99".
        int amount = (int) e.getAmount();
        viewHolder.titleView.setText(title);
        viewHolder.amountView.setText(String.format("Rs %s", amount));
        viewHolder.dateView.setText(date);
        ImageView v = viewHolder.categoryIcon;
        int resource;
        // Category strings must match these lowercase literals exactly. A value such as
        // "Groceries" gets ic_gift_selected, and null throws NullPointerException.
        switch(category) {
            case "groceries":
                resource = R.drawable.ic_groceries_selected;
                break;
            case "health":
                resource = R.drawable.ic_health_selected;
                break;
            case "laundry":
                resource = R.drawable.ic_laundry_selected;
                break;
            case "shopping":
                resource = R.drawable.ic_shopping_selected;
                break;
            case "travel":
                resource = R.drawable.ic_travel_selected;
                break;
            case "entertainment":
                resource = R.drawable.ic_entertainment_selected;
                break;
            case "food":
                resource = R.drawable.ic_food_selected;
                break;
            case "fuel":
                resource = R.drawable.ic_fuel_selected;
                break;
            case "gym":
                resource = R.drawable.ic_gym_selected;
                break;
            case "salon":
                resource = R.drawable.ic_salon_selected;
                break;
            case "studies":
                resource = R.drawable.ic_studies_selected;
                break;
            default:
                resource = R.drawable.ic_gift_selected;
        }
        v.setImageResource(resource);
        // Replaced on every bind because a recycled holder keeps its previous listener, which
        // would otherwise hand out the ExpenseObject of an earlier position.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, eo));
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the list passed in, so the caller must notify the
        // adapter after changing that list.
        return expenses.size();
    }
}
