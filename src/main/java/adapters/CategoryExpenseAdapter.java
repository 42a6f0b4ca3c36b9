/*
 * Shows one card per spending category, pairing the name at each index of categories with the
 * amount at the same index of amounts. onCreateViewHolder inflates a row, and the holder looks up
 * its text and card views once. onBindViewHolder then fills them for a position and tints the card
 * by category. The row count comes from categories alone, so amounts must be at least as long or
 * binding throws IndexOutOfBoundsException.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;

import t6.e_2;

import java.util.List;

public final class CategoryExpenseAdapter extends RecyclerView.Adapter {
    /**
     * Parallel to amounts: index i of each list describes the same row. Both lists are held by
     * reference, so the caller's later changes show once the adapter is notified.
     */
    public final List<String> categories;
    public final List<Integer> amounts;
    public CategoryExpenseAdapter(List<String> categories, List<Integer> amounts) {
        this.categories = categories;
        this.amounts = amounts;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        e_2.o(parent, "parent");
		return new CategoryExpenseViewHolder(ViewInflater.inflate2(parent, R.layout.item_category_wise_expense, parent, false,  "from(parent.context)\n                .inflate(R.layout.item_category_wise_expense, parent, false)"));
    }

    public static final class CategoryExpenseViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryView, amountView;
        public CardView cardView;
        public CategoryExpenseViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_category);
            e_2.m(view, "itemView.findViewById(R.id.tv_category)");
            categoryView = (TextView) view;
            view = itemView.findViewById(R.id.tv_amount);
            e_2.m(view, "itemView.findViewById(R.id.tv_amount)");
            amountView = (TextView) view;
            view = itemView.findViewById(R.id.cv_card);
            e_2.m(view, "itemView.findViewById(R.id.cv_card)");
            cardView = (CardView) view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        e_2.o(holder, "holder");
        CategoryExpenseViewHolder viewHolder= (CategoryExpenseViewHolder) holder;
        viewHolder.categoryView.setText(categories.get(position));
        // %s uses the Integer's toString, so 1500 shows as "Rs 1500" with no digit grouping.
        viewHolder.amountView.setText(String.format("Rs %s", amounts.get(position)));
        // Category names are matched exactly and case-sensitively: "fuel" turns the card purple,
        // while "Fuel" falls to the default branch. A null name throws NullPointerException here.
        switch(categories.get(position)) {
            case "food":
            case "groceries":
            case "salon":
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.matte_red));
                break;
            case "fuel":
            case "entertainment":
            case "studies":
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.purple));
                break;
            case "shopping":
            case "health":
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.yellow));
                break;
            // These three names share the default branch, so they get light blue just like any
            // unlisted category.
            case "travel":
            case "laundry":
            case "gym":
            default:
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.light_blue));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
