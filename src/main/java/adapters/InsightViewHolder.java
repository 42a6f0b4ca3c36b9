/*
 * Caches the image and progress bar views of one insight row so InsightAdapter and
 * InsightImageListener can reach them without looking them up again.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;

public final class InsightViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ProgressBar progressBar;

    public InsightViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.img_insight);
        this.progressBar = itemView.findViewById(R.id.progress_bar_insight);
    }
}
