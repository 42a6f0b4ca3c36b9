package app.data;

/**
 * Ignores the task result. Its only effect is reading the stored reference once with the stored
 * listener.
 */
public final class ListenerDetacher implements com.google.android.gms.tasks.OnSuccessListener {

    public final com.google.firebase.database.DatabaseReference groupReference;
    public final com.google.firebase.database.ValueEventListener valueEventListener;

    public ListenerDetacher(com.google.firebase.database.DatabaseReference reference, com.google.firebase.database.ValueEventListener listener) {
        groupReference = reference;
        valueEventListener = listener;
    }


    @Override
    public final void onSuccess(Object result) {
        com.google.firebase.database.Query reference = groupReference;
        com.google.firebase.database.ValueEventListener listener = valueEventListener;
        // Reads the group reference once with the listener
        reference.addListenerForSingleValueEvent(listener);
    }
}
