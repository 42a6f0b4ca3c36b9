package app.groupui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the group-logo progress bar whether the image load ends in onResourceReady or in
 * onLoadFailed. Both methods return false.
 */
public final class GroupPicLoadListener implements RequestListener<Drawable> {

    public final GroupBaseFragment fragment;

    public GroupPicLoadListener(GroupBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        t6.e_2.o(model, "model");
        t6.e_2.o(target, "target");
        t6.e_2.o(dataSource, "dataSource");
        // Requires the fragment view to still exist when loading completes. A null view makes the
        // next line throw NullPointerException.
        ProgressBar progressBar = fragment.getView() == null ? null
                : fragment.getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
        t6.e_2.o(model, "model");
        t6.e_2.o(target, "target");
        View view = fragment.getView();
        ((ProgressBar) (view == null ? null : view.findViewById(R.id.progress_bar)))
                .setVisibility(View.INVISIBLE);
        return false;
    }
}
