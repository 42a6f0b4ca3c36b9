/*
 * Shows the manage-groups layout and, in onCreate, publishes a static GroupActionCallback that
 * either opens a group's home screen or shares the group's join code as plain text.
 */
package com.seldavik.zed.ui.group.manageGroups;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.GroupActionCallback;

import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;

import java.util.Arrays;

public final class ManageGroupsActivity extends BaseActivity {
    /**
     * Null until the first onCreate and replaced by each later one; the callback it holds keeps a
     * reference to the activity that created it.
     */
    public static GroupActionCallback groupActionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_groups);
        groupActionListener = new GroupActionCallback() {
            @Override
            public void openGroupHome(Group group) {
                Intent intent = new Intent(getApplicationContext(), GroupHomeActivity.class);
                // GroupHomeActivity receives the group key under the extra name groupId.
                intent.putExtra("groupId", group.getGroupKey());
                startActivity(intent);
            }

            @Override
            public void shareGroup(Group group) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The group key fills the single %s, so a key ABC123 gives text starting "Use the
                // code ABC123"; Arrays.copyOf only copies the one-element argument array.
                String format = String.format("Use the code %s to join my group on Ledgerly.",
                        Arrays.copyOf(new Object[] { group.getGroupKey() }, 1));
                sendIntent.putExtra(Intent.EXTRA_TEXT, format);
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                startActivity(shareIntent);
            }
        };
    }
}
