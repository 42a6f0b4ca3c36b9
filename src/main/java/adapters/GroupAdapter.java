/*
 * Shows a list of groups in a RecyclerView, one row per Group in the given list, with the group's
 * name and picture. Each bind starts a Glide load of the picture, and a GroupImageListener hides
 * the row's progress bar once that load ends either way. Each bind also attaches two
 * GroupClickListener objects that send taps to the shared GroupActionCallback. The adapter stores
 * the list it is given, so the row count follows whatever the caller later puts in it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.callbacks.GroupActionCallback;

public final class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    /**
     * onBindViewHolder indexes straight into this list by position, and getItemCount reports its
     * size.
     */
    public final List<Group> groups;
    /**
     * GroupClickListener reads this through the adapter when a row or its share button is tapped.
     */
    public final GroupActionCallback listener;

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ProgressBar progressBar;
        public CircleImageView groupIcon;
        public ImageView shareButton;

        public GroupViewHolder(@NonNull View itemValue) {
            super(itemValue);
            this.name = itemValue.findViewById(R.id.tv_grp_name);
            this.progressBar = itemValue.findViewById(R.id.progress_bar);
            this.groupIcon = itemValue.findViewById(R.id.img_grp_icon);
            this.shareButton = itemValue.findViewById(R.id.img_share);
        }
    }

    public GroupAdapter(List<Group> groups, GroupActionCallback listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent,false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        Group group = groups.get(position);
        holder.name.setText(group.getName());
        // The group icon shows while the picture loads and stays if the load fails; the listener
        // hides the spinner in both outcomes.
        Glide.with(holder.itemView.getContext()).load(group.getGroupPic()).placeholder(R.drawable.ic_group_icon).error(R.drawable.ic_group_icon).listener(new GroupImageListener(holder)).into(holder.groupIcon);

        // Type 0 opens the group and type 1 on the share button shares it; new listeners on every
        // bind keep a recycled row acting on the group it now shows.
        holder.itemView.setOnClickListener(new GroupClickListener(this, group, 0));

        holder.shareButton.setOnClickListener(new GroupClickListener(this, group, 1));
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }
}
