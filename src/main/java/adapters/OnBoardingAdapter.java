/*
 * Supplies onboarding pages to a RecyclerView. Each page comes from an OnBoardingItem in the given
 * list and shows its image resource, title and description. onCreateViewHolder inflates the page
 * layout into an OnBoardingViewHolder, and onBindViewHolder casts back to that type before filling
 * it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;

import onboarding.OnBoardingItem;

import java.util.List;

/**
 * A raw adapter type, so onBindViewHolder receives a plain ViewHolder and must cast it; the cast
 * holds because onCreateViewHolder creates only OnBoardingViewHolder.
 */
public final class OnBoardingAdapter extends RecyclerView.Adapter {
    public final List<OnBoardingItem> onBoardingItems;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnBoardingViewHolder holder = (OnBoardingViewHolder)viewHolder;
        OnBoardingItem item1 = onBoardingItems.get(position);
        holder.image.setImageResource(item1.imageRes);
        holder.title.setText(item1.title);
        holder.description.setText(item1.description);
    }

    public OnBoardingAdapter(List<OnBoardingItem> oboardingItem) {
        this.onBoardingItems = oboardingItem;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnBoardingViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.onboarding_item_container,
                parent,
                false
        ));
    }

    @Override
    public final int getItemCount() {
        return onBoardingItems.size();
    }

    /**
     * As an inner class rather than a static one, each holder keeps a reference to its adapter
     * instance.
     */
    public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public OnBoardingViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image_on_boarding);
            this.title = itemView.findViewById(R.id.tv_title);
            this.description = itemView.findViewById(R.id.tv_desc);
        }
    }
}
