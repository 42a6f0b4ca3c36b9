/*
 * Lists group members in a RecyclerView with each user's name and profile picture, which Glide
 * loads. Each bind gives the row a new ItemClickListener built from this adapter and that user.
 * The member list is stored as given and drives both binding and the row count.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ia.SplitCallback;

public final class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    public final List<User> members;
    public final SplitCallback listener;

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final CircleImageView profilePic;

        public MemberViewHolder(@NonNull View itemValue) {
            super(itemValue);
            this.name = itemValue.findViewById(R.id.tv_member_name);
            this.profilePic = itemValue.findViewById(R.id.member_profile_pic);
        }
    }

    public MemberAdapter(@NonNull List<User> userList, SplitCallback listener) {
        this.members = userList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        User user = members.get(position);
        holder.name.setText(user.getName());
        // Only an error drawable is set, so the default user icon appears only when the load
        // fails.
        Glide.with(holder.itemView.getContext()).load(user.getProfilePic()).error(R.drawable.ic_user).into(holder.profilePic);
        // A new listener on every bind keeps a recycled row tied to the user now shown in it.
        holder.itemView.setOnClickListener(new ItemClickListener(this, user));
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }
}
