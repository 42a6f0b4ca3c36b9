/*
 * Shows one row per SplitModel: its amount in an editable text field, next to its user's name and
 * profile picture. The holder looks up its three views without null checks, and binding fills only
 * the views that were found. A layout lacking one of the ids therefore still binds the rest.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.SplitModel;

import de.hdodenhof.circleimageview.CircleImageView;
import com.bumptech.glide.Glide;
import t6.e_2;

import java.util.List;

public final class SplitAdapter extends RecyclerView.Adapter {
    public final List<SplitModel> splits;

    public SplitAdapter(List<SplitModel> splits) {
        this.splits = splits;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        e_2.o(parent, "parent");
		return new SplitViewHolder(ViewInflater.inflate2(parent, R.layout.item_expense_distribution, parent, false, "from(parent.context)\n                .inflate(R.layout.item_expense_distribution, parent, false)"));
    }

    public static final class SplitViewHolder extends RecyclerView.ViewHolder {
        public final TextInputEditText amountInput;
        public final TextView nameView;
        public final CircleImageView profilePicView;
        public SplitViewHolder(@NonNull View itemView) {
            super(itemView);
            amountInput = itemView.findViewById(R.id.edt_split_amount);
            nameView = itemView.findViewById(R.id.tv_member_name);
            profilePicView = itemView.findViewById(R.id.member_profile_pic);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        e_2.o(holder, "holder");
        SplitViewHolder vHolder = (SplitViewHolder) holder;
        SplitModel split = splits.get(position);
        if(vHolder.amountInput != null) {
            // %.2f rounds to two decimals using the default locale: 33.3333 shows as "33.33", or
            // "33,33" where the comma is the decimal mark. getAmount must yield a floating value,
            // or format throws.
            vHolder.amountInput.setText(String.format("%.2f", split.getAmount()));
        }
        if(vHolder.nameView != null)
            vHolder.nameView.setText(split.getUser().getName());
        // The placeholder shows ic_user while the image loads, and Glide cancels an earlier load
        // into this recycled view.
        if(vHolder.profilePicView != null)
            Glide.with(vHolder.itemView.getContext()).load(split.getUser().getProfilePic()).placeholder(R.drawable.ic_user).into(vHolder.profilePicView);
    }

    @Override
    public int getItemCount() {
        return splits.size();
    }
}
