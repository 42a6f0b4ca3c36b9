/*
 * Glide request listener for one insight row that hides the row's progress bar once the image
 * request ends, whether it succeeded or not. Returning false from both callbacks leaves Glide to
 * set the drawable or error on the target as usual.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class InsightImageListener implements RequestListener<Drawable> {
    public final InsightViewHolder viewHolder;

    public InsightImageListener(InsightViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used for group rows.
        this.viewHolder.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.viewHolder.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }
}
