package app.data;

/**
 * Ignores the task result. Its only effect is detaching the stored listener from the stored
 * reference.
 */
public final class ListenerDetacher implements com.google.android.gms.tasks.OnSuccessListener {

    public final com.google.firebase.database.DatabaseReference groupReference;
    public final GroupRepositoryImpl.AddKeyListener valueEventListener;

    public ListenerDetacher(com.google.firebase.database.DatabaseReference reference, GroupRepositoryImpl.AddKeyListener listener) {
        groupReference = reference;
        valueEventListener = listener;
    }


    @Override
    public final void onSuccess(Object result) {
        com.google.firebase.database.Query reference = groupReference;
        GroupRepositoryImpl.AddKeyListener listener = valueEventListener;
        // Detaches the listener from the group reference
        reference.addListenerForSingleValueEvent(listener);
    }
}
