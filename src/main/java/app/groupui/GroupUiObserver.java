/*
 * Updates the group screen's views from values received in d, by the mode fixed at construction.
 * Mode 0 takes a list of expenses. A non-empty list gets a GroupExpenseAdapter built from the
 * user's phone number and GroupHomeActivity's static click listener and group id, and the loading
 * bar and empty-state image are hidden. An empty list hides the loading bar and shows that image.
 * Any other mode takes a Group and shows its name and logo, loading a remote picture with Glide;
 * GroupPicLoadListener hides the logo progress bar once that load ends.
 */
package app.groupui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;
import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import adapters.GroupExpenseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import ia.GroupExpenseListener;

import java.util.List;

import z0.n_2;

public final class GroupUiObserver implements n_2 {

    public final int mode;
    public final GroupBaseFragment fragment;

    public GroupUiObserver(GroupBaseFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {

        switch (mode) {
            case 0: {
                final GroupBaseFragment groupBaseFragment = this.fragment;
                List list = (List) obj;
                t6.e_2.m(list, "it");
                // Both branches hide progress_bar_grp_expenses, so the spinner stops even when
                // there are no expenses; only the empty-state image differs.
                if (!list.isEmpty()) {
                    PrefsHelper utils = groupBaseFragment.utils;
                    // utils must be set on the fragment before a list arrives; otherwise this
                    // branch ends with the NullPointerException from throw null.
                    if (utils == null) {
                        t6.e_2.z("utils");
                        throw null;
                    }
                    String phNo = utils.getPhoneNumber();
                    // Both values come from static fields of GroupHomeActivity, so that activity
                    // must have set them before the first non-empty list arrives.
                    GroupExpenseListener expenseClickListener = GroupHomeActivity.expenseClickListener;
                    t6.e_2.l(expenseClickListener);
                    String groupId = GroupHomeActivity.groupId;
                    t6.e_2.l(groupId);

                    // A new adapter is built for each list, so each update replaces the adapter
                    // rather than changing the old one's data.
                    GroupExpenseAdapter expenseAdapter = new GroupExpenseAdapter(list, phNo,
                            expenseClickListener
                            , groupId);

                    // These lookups assume the fragment view exists. With it null, the call on
                    // the cast result throws NullPointerException.
                    View v = groupBaseFragment.getView();
                    ((RecyclerView) (v == null
                            ? null
                            : v.findViewById(R.id.recycler_view_grp_expenses)))
                            .setAdapter(expenseAdapter);

                    // A new vertical, non-reversed LinearLayoutManager is set on every update.
                    View v2 = groupBaseFragment.getView();
                    ((RecyclerView) (v2 == null
                            ? null
                            : v2.findViewById(R.id.recycler_view_grp_expenses)))
                            .setLayoutManager(new LinearLayoutManager(groupBaseFragment.requireContext(), LinearLayoutManager.VERTICAL, false));

                    // The adapter read back is the one just set, so notifyDataSetChanged redraws
                    // from the new list.
                    RecyclerView.Adapter adapter = ((RecyclerView) (v2 == null
                            ? null
                            : v2.findViewById(R.id.recycler_view_grp_expenses)))
                            .getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ((ProgressBar) (v2 == null
                            ? null
                            : v2.findViewById(R.id.progress_bar_grp_expenses)))
                            .setVisibility(View.INVISIBLE);
                    // emptyGroupImage must be set; hiding it lets the list show in place of the
                    // empty-state picture.
                    ImageView imgEmptyGroupExpense = groupBaseFragment
                            .emptyGroupImage;
                    if (imgEmptyGroupExpense == null) {
                        t6.e_2.z("imgEmptyGroupExpense");
                        throw null;
                    }
                    imgEmptyGroupExpense.setVisibility(View.INVISIBLE);
                } else {
                    View view = groupBaseFragment.getView();
                    ((ProgressBar) (view == null ? null : view.findViewById(R.id.progress_bar_grp_expenses)))
                            .setVisibility(View.INVISIBLE);
                    ImageView imgEmptyGroupExpense2 = groupBaseFragment
                            .emptyGroupImage;
                    if (imgEmptyGroupExpense2 == null) {
                        t6.e_2.z("imgEmptyGroupExpense");
                        throw null;
                    }
                    imgEmptyGroupExpense2.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                final GroupBaseFragment groupBaseFragment = this.fragment;
                Group group = (Group) obj;
                // A null group leaves every view as it was.
                if (group != null) {
                    View view = groupBaseFragment.getView();
                    ((TextView) (view == null ? null : view.findViewById(R.id.tv_grp_name)))
                            .setText(group.getName());
                    // With a picture, GroupPicLoadListener hides progress_bar once Glide finishes
                    // or fails; without one, the else branch hides it directly and shows the
                    // default icon.
                    if (group.getGroupPic()  != null) {
                        // ic_group_icon serves as the placeholder while loading and as the
                        // fallback when loading fails, so the logo slot shows it until a picture
                        // loads.
                        RequestBuilder<Drawable> logoRequest = Glide.with(groupBaseFragment.requireContext())
                                .load(group.getGroupPic())
                                .listener(new GroupPicLoadListener(groupBaseFragment))
                                .error(R.drawable.ic_group_icon).placeholder(R.drawable.ic_group_icon);
                        View view2 = groupBaseFragment.getView();
                        // Passing the view starts the request and binds its result to
                        // img_grp_logo.
                        logoRequest.into((ImageView) (view2 == null
                                ? null
                                : view2.findViewById(R.id.img_grp_logo)));
                    } else {
                        View view2 = groupBaseFragment.getView();
                        ((ProgressBar) (view2 == null
                                ? null
                                : view2.findViewById(R.id.progress_bar)))
                                .setVisibility(View.INVISIBLE);
                        // The cast to CircleImageView assumes img_grp_logo has that type in the
                        // layout, while the Glide branch treats the same view as a plain
                        // ImageView.
                        View view3 = groupBaseFragment.getView();
                        ((CircleImageView) (view3 == null
                                ? null
                                : view3.findViewById(R.id.img_grp_logo)))
                                .setImageDrawable(ContextCompat.getDrawable(groupBaseFragment
                                        .requireContext(), R.drawable.ic_group_icon));
                    }
                }
            }
        }
    }
}
