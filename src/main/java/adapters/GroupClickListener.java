/*
 * Click handler that carries a group and a type code and forwards the tap to the callback held by
 * the adapter: code 0 opens the group's home, and any other code shares it.
 */
package adapters;

import android.view.View;

import com.seldavik.zed.data.models.Group;

import app.callbacks.GroupActionCallback;

public final class GroupClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 falls into the share branch.
     */
    public final int type;
    public final GroupAdapter adapter;
    public final Group group;

    public GroupClickListener(GroupAdapter adapter, Group group, int type) {
        this.type = type;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // 0: the group row was clicked, otherwise its share button
        switch (this.type) {
            case 0: {
                GroupActionCallback listener = this.adapter.listener;
                listener.openGroupHome(this.group);
                break;
            }
            default: {
                GroupActionCallback listener = this.adapter.listener;
                listener.shareGroup(this.group);
                break;
            }
        }
    }
}
