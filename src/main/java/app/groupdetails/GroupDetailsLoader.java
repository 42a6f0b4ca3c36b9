/*
 * A coroutine body run for a GroupDetailsActivity. It reads the activity's view model, asks its
 * repository to load the group and then the group's members by the activity's groupKey, and
 * registers two callbacks on the view model's group and members holders with the activity. The
 * group callback fills the name and the logo. The members callback sets the member list and hides
 * the progress bar.
 */
package app.groupdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.groupDetails.GroupDetailsActivity;

import adapters.GroupMemberAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import z0.n_2;

/**
 * Loads the group and its members, then shows the group's name and logo and lists the members.
 */
public final class GroupDetailsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each copy made by create or invoke gets this same activity, so every run reads the same
     * groupKey and views.
     */
    public final GroupDetailsActivity activity;

    public GroupDetailsLoader(GroupDetailsActivity activity, Continuation<? super GroupDetailsLoader> cont) {
        // Arity 2 matches Function2: the scope argument and the continuation.
        super(2, (Continuation) cont);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        // The incoming value is ignored; the new instance keeps only the activity.
        return (Continuation<Unit>) (Continuation) new GroupDetailsLoader(activity, (Continuation) cont);
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        // Each call starts a fresh instance and returns Unit, so this object can be invoked more
        // than once.
        GroupDetailsLoader coroutine = new GroupDetailsLoader(activity, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any loading starts.
        kotlin.ResultKt.throwOnFailure(result);
        GroupDetailsViewModel viewModel = GroupDetailsActivity.getViewModel(activity);
        // Both loads use the same groupKey and pass this coroutine as their continuation.
        viewModel.repository.loadGroup(activity.groupKey, this);
        viewModel.repository.loadGroupMembers(activity.groupKey, this);
        viewModel.group.e(activity, new n_2<Group>() {
            @Override
            public void d(Group group) {
                ((TextView) activity.findViewById(R.id.tv_grp_name)).setText(group.getName());
                // A missing or unloadable picture falls back to the default group icon.
                Glide.with(activity).load(group.getGroupPic()).error(R.drawable.ic_group_icon)
                        .into((ImageView) activity.findViewById(R.id.img_grp_logo));
            }
        });
        // Each members list that arrives gets a new GroupMemberAdapter, and the progress bar is
        // hidden only here.
        viewModel.members.e(activity, new n_2<List<User>>() {
            @Override
            public void d(List<User> members) {
                ((RecyclerView) activity.findViewById(R.id.recycler_view_members))
                        .setAdapter(new GroupMemberAdapter(members));
                ((ProgressBar) activity.findViewById(R.id.progress_bar)).setVisibility(View.INVISIBLE);
            }
        });
        return Unit.INSTANCE;
    }
}
