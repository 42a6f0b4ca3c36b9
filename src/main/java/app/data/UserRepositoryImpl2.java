/*
 * Reads and writes user records under the database's users node, using the phone number and name
 * kept in the PrefsHelper session. fetchUser attaches a continuous listener that updates
 * userExistsLiveData and userLiveData on each change to that user's node. updateUserDetails writes
 * the name, email and profile picture under the session user's path. Both methods reassign the
 * shared databaseReference field and return before the database calls finish.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import kotlin.coroutines.Continuation;
import t6.e_2;
import z0.m_2;

public final class UserRepositoryImpl2 implements UserRepository2 {

    public final app.helpers.PrefsHelper session;

    public final m_2<User> userLiveData;

    public final m_2<Boolean> userExistsLiveData = new m_2<>();

    public final m_2<List<String>> membersLiveData = new m_2<>();

    public DatabaseReference databaseReference;

    /** The user node and listener that fetchUser attached last; a later call replaces them. */
    private DatabaseReference userReference;
    private ValueEventListener userListener;

    @Override
    public Object updateUserDetails(String name, String email, Continuation<? super Unit> continuation) {
        String path = e_2.x("/users/", session.getPhoneNumber());
        databaseReference = FirebaseDatabase.getInstance().getReference(path);
        // Each field is its own write, so one can land without the others; the name is also saved
        // to the session right away.
        databaseReference.child("name").setValue(name);
        session.setUserName(name);

        databaseReference.child("email").setValue(email);
        // The picture is copied from the session, not passed in.
        databaseReference.child("profilePic").setValue(session.getProfilePic() );

        return Unit.INSTANCE;
    }

    public UserRepositoryImpl2(app.helpers.PrefsHelper session) {
        userLiveData = new m_2<>();
        this.session = session;
        final List<String> membersList = new ArrayList<>();
    }

    @Override
    public m_2<User> getUserLiveData() {
        return userLiveData;
    }

    @Override
    public Object fetchUser(String uid, Continuation<? super Unit> continuation) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("users").child(uid);
        databaseReference = reference;
        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                e_2.o(snapshot, "snapshot");
                    // When the node is missing, only the existence flag changes and userLiveData
                    // keeps its last user.
                    if (snapshot.exists()) {
                        // Observers of the flag are notified before the user value changes.
                        userExistsLiveData.setValue(true);
                        userLiveData.setValue(snapshot.getValue(User.class));
                    } else {
                        userExistsLiveData.setValue(false);
                    }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                e_2.o(error, "error");
            }
        };
        // The removal uses the old reference, so it must happen before userReference is
        // overwritten.
        if (userListener != null) userReference.removeEventListener(userListener);
        userReference = reference;
        userListener = listener;
        reference.addValueEventListener(listener);
        return Unit.INSTANCE;
    }

    @Override
    public LiveData<List<String>> getMembersLiveData() {
        return membersLiveData;
    }
}
