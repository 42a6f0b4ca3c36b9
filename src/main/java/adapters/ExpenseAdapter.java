/*
 * Lists expenses as rows with a title, date, amount and category icon, and turns a row tap into a
 * call on the ExpenseActions listener. onCreateViewHolder inflates item_expense, and the holder
 * caches its four views. onBindViewHolder reads the ExpenseObject at the position, fills those
 * views and attaches an ItemClickListener built for this adapter. That listener later reads this
 * adapter's listener field to report the tapped ExpenseObject.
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

public final class ExpenseAdapter extends RecyclerView.Adapter {
    public final List<ExpenseObject> expenses;
    /**
     * Not final, and ItemClickListener reads it at click time, so assigning a new listener also
     * redirects taps on rows already bound.
     */
    public ExpenseActions listener;
    public ExpenseAdapter(List<ExpenseObject> expenses, ExpenseActions listener) {
        this.expenses = expenses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        e_2.o(parent, "parent");
		return new ExpenseViewHolder(ViewInflater.inflate2(parent, R.layout.item_expense, parent, false, "from(parent.context).inflate(R.layout.item_expense, parent, false)"));
    }

    /**
     * Looks up the four child views once per inflated row, so each bind only sets content.
     */
    public static final class ExpenseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView amountView;
        public ImageView categoryIcon;
        public ExpenseViewHolder(@NonNull View itemView) {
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
        ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;
        ExpenseObject eo = expenses.get(position);
        Expense e = eo.getExpense();
        String title = e.getTitle();
        String category = e.getCategory();
        String date = e.getDate();
        // If getAmount yields a fraction, the cast truncates toward zero: 249.75 displays as "Rs
        // 249".
        int amount = (int) e.getAmount();
        viewHolder.titleView.setText(title);
        viewHolder.amountView.setText(String.format("Rs %s", amount));
        viewHolder.dateView.setText(date);
        ImageView v = viewHolder.categoryIcon;
        int resource;
        // Matches the stored category exactly and case-sensitively. Any unlisted value gets the
        // gift icon, and a null category throws NullPointerException.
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

        // A new listener is set on every bind because holders are recycled; keeping the old one
        // would report the expense this row showed before.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, eo));
    }

    /**
     * Reads the list size live, so the row count follows the caller's changes to the list once the
     * adapter is notified.
     */
    @Override
    public int getItemCount() {
        return expenses.size();
    }
}
