/*
 * Shows insight images in a RecyclerView. Each bind loads the insight's image URL into the row's
 * ImageView with Glide, and an InsightImageListener hides the spinner when the load ends. Each
 * bind also sets an InsightClickListener that asks the LinkListener to open that insight's link.
 * The list is stored as given and sized on each getItemCount call.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Insight;

import java.util.List;

import app.callbacks.LinkListener;

public final class InsightAdapter extends RecyclerView.Adapter<InsightViewHolder> {
    public final List<Insight> insights;
    public final LinkListener listener;

    @Override
    public final void onBindViewHolder(InsightViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(this.insights.get(position).getImgUrl()).listener(new InsightImageListener(holder)).into(holder.image);
        // The position is captured at bind time and looked up again in the list when the row is
        // tapped.
        holder.itemView.setOnClickListener(new InsightClickListener(this, position));
    }

    public InsightAdapter(List<Insight> insights, LinkListener listener) {
        this.insights = insights;
        this.listener = listener;
    }

    @Override
    public final InsightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insight, parent, false);
        return new InsightViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.insights.size();
    }

}
