/*
 * Handles clicks on the group screen, choosing one of several behaviours by the action type fixed
 * at construction. Type 0 finishes the host activity, and type 1 opens group details for the
 * fragment's groupId. Type 2 reads the group's members list once from Firebase and passes it to
 * MembersSnapshotListener. Type 3 or any other value opens a share chooser with an invite text
 * carrying the groupId.
 */
package app.groupui;

import android.content.Intent;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.seldavik.zed.ui.group.groupDetails.GroupDetailsActivity;
import com.seldavik.zed.ui.group.groupHome.groupBase.GroupBaseFragment;

import java.util.Arrays;

public final class GroupActionListener implements View.OnClickListener {

    public final GroupBaseFragment fragment;
    /**
     * Read only in onClick; any value other than 0 to 3 falls to the default branch.
     */
    public final int actionType;

    public GroupActionListener(GroupBaseFragment fragment, int i) {
        this.actionType = i;
        switch (actionType) {
            case 0: this.fragment = fragment;
                break;
            case 1:
                this.fragment = fragment;
                break;
            case 2:
                this.fragment = fragment;
                break;
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void onClick(View view) {

        switch (actionType) {
            case 0:
                int unused = GroupBaseFragment.defaultValue;
                t6.e_2.o(fragment, "this$0");
                fragment.requireActivity().finish();
                break;
            case 1:
                int unused2 = GroupBaseFragment.defaultValue;
                t6.e_2.o(fragment, "this$0");
                Intent intent = new Intent(fragment.requireActivity(), GroupDetailsActivity.class);
                // Passes groupId under the extra key groupKey, the same id that forms the database
                // path in case 2.
                intent.putExtra("groupKey", fragment.groupId);
                fragment.startActivity(intent);
                break;
            case 2:
                int unused3 = GroupBaseFragment.defaultValue;
                t6.e_2.o(fragment, "this$0");
                Query membersListQuery = FirebaseDatabase.getInstance().getReference()
                        .child("groups/" + fragment.groupId + "/membersList");
                // A fresh counter starting at zero on each click, so counts from earlier clicks
                // never carry over into the listener's total.
                kotlin.jvm.internal.Ref.IntRef memberCount = new kotlin.jvm.internal.Ref.IntRef();
                // A single-value listener reads the path once and then stops listening, so each
                // click gives one members check.
                membersListQuery.addListenerForSingleValueEvent(new MembersSnapshotListener(memberCount, fragment));
                break;
            case 3:
                int unused4 = GroupBaseFragment.defaultValue;
                t6.e_2.o(fragment, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                // The groupId fills the %s slot, so a groupId of abc123 puts abc123 into the
                // message as the code to join.
                String text2 = String.format("Use the code %s to join my group on Tallyo.",
                        Arrays.copyOf(new Object[]{fragment.groupId}, 1));
                t6.e_2.m(text2, "java.lang.String.format(format, *args)");
                intent2.putExtra(Intent.EXTRA_TEXT, text2);
                intent2.setType("text/plain");
                // A chooser with a null title lets the user pick the receiving app each time.
                fragment.startActivity(Intent.createChooser(intent2, null));
                break;
            // Reached with type 4 from MembersSnapshotListener's Invite action; it sends the same
            // share text as case 3.
            default:
                t6.e_2.o(fragment, "this$0");
                Intent intent3 = new Intent();
                intent3.setAction(Intent.ACTION_SEND);
                String text3 = String.format("Use the code %s to join my group on Tallyo.",
                        Arrays.copyOf(new Object[]{fragment.groupId}, 1));
                t6.e_2.m(text3, "java.lang.String.format(format, *args)");
                intent3.putExtra(Intent.EXTRA_TEXT, text3);
                intent3.setType("text/plain");
                fragment.startActivity(Intent.createChooser(intent3, null));

        }
    }
}
