/*
 * Shows one row per split for dividing an expense unequally, each with the member's name, picture
 * and an editable amount. The split list lives in static fields, so every instance of the adapter
 * shares it, and each constructor call replaces it. Each row owns a SplitAmountWatcher made in
 * onCreateViewHolder from a copy of the list at that moment. onBindViewHolder points the watcher
 * at the row's adapter position before filling the row.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.SplitModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.helpers.ImageHelper;
import app.helpers.PrefsHelper;
import app.helpers.SplitAmountWatcher;

public final class SplitUnequallyAdapter extends RecyclerView.Adapter {
    public final PrefsHelper prefsHelper;
    /**
     * This field is static and each constructor call reassigns it, so a newer adapter changes the
     * list that older instances bind from and count.
     */
    public static List<SplitModel> splitModels;
    public static List<SplitModel> splitCache;

    /**
     * PrefsHelper is kept as prefsHelper; the rows take each member's name from its split.
     */
    public SplitUnequallyAdapter(List<SplitModel> splitModels, PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
        this.splitModels = splitModels;
        this.splitCache = splitCache;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SplitUnequallyAdapter.SplitViewHolder holder = (SplitUnequallyAdapter.SplitViewHolder)viewHolder;
        EditText editText = holder.amountInput;
        if (editText != null) {
            editText.addTextChangedListener(holder.amountWatcher);
        }
        // the watcher writes edits back to the row at this position
        holder.amountWatcher.index = holder.getAdapterPosition();

        TextInputEditText amountText = holder.itemView.findViewById(R.id.edt_split_amount);
        amountText.setText(String.valueOf(SplitUnequallyAdapter.splitModels.get(position).getAmount()));
        TextView nameText = holder.itemView.findViewById(R.id.tv_member_name);
        nameText.setText(SplitUnequallyAdapter.splitModels.get(position).getUser().getName());
        // The placeholder shows while the picture loads; the error drawable set below replaces it
        // if the load fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView.getContext()).load(SplitUnequallyAdapter.splitModels.get(position).getUser().getProfilePic()).placeholder(R.drawable.ic_user);
        Context context = holder.itemView.getContext();
        String userName = SplitUnequallyAdapter.splitModels.get(position).getUser().getName();
        // Throws NullPointerException when the member has no name, before the image request
        // starts.
        Objects.requireNonNull(userName);
        // The text drawable is built from the name of the member shown in this row.
        requestBuilder.error(ImageHelper.createTextDrawable(context, 200, 1, userName)).into((CircleImageView)holder.itemView.findViewById(R.id.member_profile_pic));
        amountText = holder.itemView.findViewById(R.id.edt_split_amount);
        // The amount is set again from holder.getAdapterPosition(), the same index given to the watcher above.
        amountText.setText(String.valueOf(SplitUnequallyAdapter.splitModels.get(holder.getAdapterPosition()).getAmount()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_split_unequally, parent, false);
        // The list is read at creation time, so a holder's watcher copy misses entries added or
        // replaced later, though it shares the same SplitModel objects.
        List<SplitModel> splits = splitModels;
        // each watcher gets its own copy of the split list
        SplitAmountWatcher amountWatcher = new SplitAmountWatcher(new ArrayList<>(splits));
        return new SplitUnequallyAdapter.SplitViewHolder(view, amountWatcher);
    }

    @Override
    public final int getItemCount() {
        // Counts the static list, so the row total follows whichever list was passed to a
        // constructor most recently.
        return SplitUnequallyAdapter.splitModels.size();
    }

    /**
     * Static nested holder that pairs the amount field with the watcher created for it; the two
     * stay together for the holder's whole life.
     */
    public static final class SplitViewHolder extends RecyclerView.ViewHolder {
        public final TextInputEditText amountInput;
        public final SplitAmountWatcher amountWatcher;

        public SplitViewHolder(View itemView, SplitAmountWatcher amountWatcher) {
            super(itemView);
            // Binding looks up the same id again, so amountInput and that looked-up field are one
            // widget.
            this.amountInput = (TextInputEditText)itemView.findViewById(R.id.edt_split_amount);
            this.amountWatcher = amountWatcher;
        }
    }
}
