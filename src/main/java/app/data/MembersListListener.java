/*
 * Merges the current user into a group's stored membersList. It reads every child as a string,
 * adds the session phone number if it is not already there, and writes the whole list back under
 * the owner's databaseReference. When that write succeeds, SuccessCallback kind 1 runs.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import t6.e_2;

public final class MembersListListener implements ValueEventListener {
    public final GroupRepositoryImpl owner;

    public MembersListListener(GroupRepositoryImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        e_2.o(snapshot, "snapshot");
        ArrayList arrayList = new ArrayList();
        Iterator<DataSnapshot> it = snapshot.getChildren().iterator();
        while (it.hasNext()) {
            arrayList.add((String) it.next().getValue((Class<String>) String.class));
        }
        // Keeps this user's entry unique: with phone "b", ["a","b"] stays as it is, and with phone
        // "c" it becomes ["a","b","c"].
        if (!arrayList.contains(String.valueOf(owner.userSession.getPhoneNumber()))) {
            arrayList.add(String.valueOf(owner.userSession.getPhoneNumber()));
        }
        DatabaseReference databaseReference = owner.databaseReference;
        if (databaseReference != null) {
            databaseReference.child("membersList").setValue(arrayList).addOnSuccessListener(new SuccessCallback(owner, 1));
        } else {
            e_2.z("databaseReference");
            throw null;
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        e_2.o(databaseError, "error");
    }
}
