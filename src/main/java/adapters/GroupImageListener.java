/*
 * Glide request listener tied to one GroupAdapter row that hides the row's progress bar when the
 * picture loads or fails. Both callbacks return false, so Glide still puts the result or the error
 * drawable into the target itself.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GroupImageListener implements RequestListener<Drawable> {
    public final GroupAdapter.GroupViewHolder viewHolder;

    public GroupImageListener(GroupAdapter.GroupViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // GONE removes the spinner from the layout as well as hiding it.
        this.viewHolder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean firstResource) {
        this.viewHolder.progressBar.setVisibility(View.GONE);
        return false;
    }

}
