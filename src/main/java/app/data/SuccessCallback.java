/*
 * Handles a successful database task for GroupRepositoryImpl and chooses its action by kind. Kind
 * 0 reads the owner's membersList once through a MembersListListener, whose own successful write
 * then uses kind 1. Any other kind sets the owner's existsLive to true. Together they chain a
 * write, a membership merge and a final existence signal.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import t6.e_2;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;

    public SuccessCallback(GroupRepositoryImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Object result) {
        switch (kind) {
                case 0: {
                    GroupRepositoryImpl owner = this.owner;
                    Void it = (Void) result;
                    e_2.o(owner, "this$0");
                    DatabaseReference databaseReference = owner.databaseReference;
                    if (databaseReference != null) {
                        // This is a single-value read, so the membership merge runs once per
                        // success.
                        databaseReference.child("membersList").addListenerForSingleValueEvent(new MembersListListener(owner));
                    } else {
                        e_2.z("databaseReference");
                        throw null;
                    }
                    return;
                }
                default: {
                    GroupRepositoryImpl owner = this.owner;
                    Void it = (Void) result;
                    e_2.o(owner, "this$0");
                    owner.existsLive.setValue(true);
                    return;
                }
        }
    }
    public final GroupRepositoryImpl owner;
}
