package app.groupui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import l2.q_2;

/**
 * Hides the group-logo progress bar whether the image load ends in a or in b. Both methods return
 * false.
 */
public final class GroupPicLoadListener implements b3.e_2 {

    public final GroupBaseFragment fragment;

    public GroupPicLoadListener(GroupBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Object resource, Object model, c3.g_2 target,
                                   com.bumptech.glide.load.a_2 dataSource,
                                   boolean isFirstResource) {
        Drawable resource2 = (Drawable) resource;
        t6.e_2.o(model, "model");
        t6.e_2.o(target, "target");
        t6.e_2.o(dataSource, "dataSource");
        // Requires the fragment view to still exist when loading completes. A null T makes the
        // next line throw NullPointerException.
        ProgressBar progressBar = fragment.T == null ? null
                : fragment.T.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean b(q_2 exception, Object model,
                                c3.g_2 target, boolean isFirstResource) {
        t6.e_2.o(model, "model");
        t6.e_2.o(target, "target");
        View view = fragment.T;
        ((ProgressBar) (view == null ? null : view.findViewById(R.id.progress_bar)))
                .setVisibility(View.INVISIBLE);
        return false;
    }
}
