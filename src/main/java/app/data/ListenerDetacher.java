package app.data;

/**
 * Ignores the task result. Its only effect is detaching the stored listener from the stored
 * reference.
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
        // Detaches the listener from the group reference
        reference.addListenerForSingleValueEvent(listener);
    }
}
