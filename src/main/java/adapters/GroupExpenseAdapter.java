/*
 * Renders a group's expenses as rows showing the title, a whole-rupee amount, the date, a category
 * icon and how the entry affects the current user. The user's share is computed on each bind by
 * comparing the expense's split list with currentUserId. If the user paid, the others' shares are
 * summed as money to get back; otherwise the user's own share is shown as money owed. Taps go to
 * an ItemClickListener built from this adapter and the expense.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.GroupExpenseWithKey;
import com.seldavik.zed.data.models.SplitExpenseObject;

import java.util.List;
import java.util.Objects;

import ia.GroupExpenseListener;

public final class GroupExpenseAdapter extends RecyclerView.Adapter<GroupExpenseAdapter.GroupExpenseViewHolder> {
    /**
     * Stored as given; position indexes into it, and its size is the row count.
     */
    public List<GroupExpenseWithKey> groupExpenses;
    public GroupExpenseListener listener;
    /**
     * currentUserId is compared with both the payer and each split's user id to choose the label,
     * colour and amount.
     */
    public String currentUserId, groupId;

    public static final class GroupExpenseViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryIcon;
        public TextView title, amount, date, oweGetAmount, oweGetLabel;

        public GroupExpenseViewHolder(@NonNull View itemView) {
            super(itemView);
            title       = itemView.findViewById(R.id.tv_title);
            date        = itemView.findViewById(R.id.tv_date);
            amount      = itemView.findViewById(R.id.tv_amount);
            oweGetLabel = itemView.findViewById(R.id.tv_owe_get);
            oweGetAmount= itemView.findViewById(R.id.tv_owe_get_amt);
            categoryIcon= itemView.findViewById(R.id.img_category);
        }
    }

    public GroupExpenseAdapter(List<GroupExpenseWithKey> groupExpenses, String currentUserId, GroupExpenseListener listener, String groupId) {
        this.groupExpenses = groupExpenses;
        this.currentUserId = currentUserId;
        this.listener = listener;
        this.groupId = groupId;
    }

    @NonNull
    @Override
    public GroupExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grp_expense, parent,false);
        return new GroupExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupExpenseViewHolder holder, int position) {
        GroupExpenseWithKey expense = groupExpenses.get(position);

        String title    = expense.getGroupExpenseModel().getTitle();
        // The cast drops the fraction rather than rounding, so 149.75 is shown as Rs 149.
        int amount      = (int)expense.getGroupExpenseModel().getAmount();
        String date     = expense.getGroupExpenseModel().getDate();
        String category = expense.getGroupExpenseModel().getCategory();
        String paidBy = expense.getGroupExpenseModel().getPaidBy();
        List<SplitExpenseObject> splits = expense.getGroupExpenseModel().getSplitList();

        holder.title.setText(title);
        holder.amount.setText(String.format("Rs %s", amount));
        holder.date.setText(date);
        // Objects.equals treats two nulls as equal, so a null payer with a null user id also takes
        // this branch.
        if (Objects.equals(paidBy, currentUserId)) {
            // the current user paid: sum up what the others owe
            float owedAmount = 0;
            for (SplitExpenseObject expenseObject : splits) {
                if (!Objects.equals(expenseObject.getUserId(), currentUserId)) {
                    // Example: the user paid, with splits of 30 for themselves, 40 and 30; their
                    // own share is skipped and the row shows Rs 70.00.
                    owedAmount += expenseObject.getAmount();
                }
            }
            holder.oweGetLabel.setTextColor(Color.GREEN);
            holder.oweGetLabel.setText("you get");
            holder.oweGetAmount.setText(String.format("Rs %.2f", owedAmount));
        } else {
            holder.oweGetLabel.setTextColor(Color.RED);
            holder.oweGetLabel.setText("you owe");
            float owedAmount = 0;
            // The loop keeps the last matching split, so a later entry for the user replaces an
            // earlier one and a user with no split owes Rs 0.00; a split of 40 shows Rs 40.00.
            for (SplitExpenseObject expenseObject : splits) {
                if (Objects.equals(expenseObject.getUserId(), currentUserId)) {
                    owedAmount = expenseObject.getAmount();
                }
            }
            holder.oweGetAmount.setText(String.format("Rs %.2f", owedAmount));
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this, expense));

        // A switch on a String throws NullPointerException when category is null; any unlisted
        // name, including one that differs only in letter case, gets the gift icon.
        switch (category) {
            case "food":
                holder.categoryIcon.setImageResource(R.drawable.ic_food_selected);
                break;
            case "groceries":
                holder.categoryIcon.setImageResource(R.drawable.ic_groceries_selected);
                break;
            case "studies":
                holder.categoryIcon.setImageResource(R.drawable.ic_studies_selected);
                break;
            case "health":
                holder.categoryIcon.setImageResource(R.drawable.ic_health_selected);
                break;
            case "travel":
                holder.categoryIcon.setImageResource(R.drawable.ic_travel_selected);
                break;
            case "shopping":
                holder.categoryIcon.setImageResource(R.drawable.ic_shopping_selected);
                break;
            case "laundry":
                holder.categoryIcon.setImageResource(R.drawable.ic_laundry_selected);
                break;
            case "gym":
                holder.categoryIcon.setImageResource(R.drawable.ic_gym_selected);
                break;
            case "salon":
                holder.categoryIcon.setImageResource(R.drawable.ic_salon_selected);
                break;
            case "fuel":
                holder.categoryIcon.setImageResource(R.drawable.ic_fuel_selected);
                break;
            case "entertainment":
                holder.categoryIcon.setImageResource(R.drawable.ic_entertainment_selected);
                break;
            default:
                holder.categoryIcon.setImageResource(R.drawable.ic_gift_selected);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return groupExpenses.size();
    }
}
