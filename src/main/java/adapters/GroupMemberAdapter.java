/*
 * Shows each group member's name and round profile picture. The holder caches the name and picture
 * views once. Binding reads the User at the position and starts a Glide load of its profile
 * picture into the cached view.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.User;

import de.hdodenhof.circleimageview.CircleImageView;
import com.bumptech.glide.Glide;
import t6.e_2;

import java.util.List;

public final class GroupMemberAdapter extends RecyclerView.Adapter {
    public final List<User> members;

    public GroupMemberAdapter(List<User> members) {
        this.members = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        e_2.o(parent, "parent");
		return new GroupMemberViewHolder(ViewInflater.inflate2( parent, R.layout.item_group_member, parent, false, "from(parent.context).inflate(R.layout.item_group_member, parent, false)"));
    }

    public static final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CircleImageView profilePicView;
        public GroupMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_member_name);
            e_2.m(view, "itemView.findViewById(R.id.tv_member_name)");
            nameView = (TextView) view;
            view = itemView.findViewById(R.id.member_profile_pic);
            e_2.m(view, "itemView.findViewById(R.id.member_profile_pic)");
            profilePicView = (CircleImageView) view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        e_2.o(holder, "holder");
        GroupMemberViewHolder viewHolder = (GroupMemberViewHolder) holder;
        // Throws IndexOutOfBoundsException if members shrank without the adapter being notified.
        User u = members.get(position);
        viewHolder.nameView.setText(u.getName());
        // Glide ties the request to the item's context and cancels any earlier load into this
        // recycled view, so a slow image cannot land on the wrong member. ic_user appears when the
        // load fails.
        Glide.with(viewHolder.itemView.getContext()).load(u.getProfilePic()).error(R.drawable.ic_user).into(viewHolder.profilePicView);

    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the members list, which is held by reference from the
        // caller.
        return members.size();
    }
}
