package app.data;

/**
 * Ignores the task result. Its only effect is detaching the stored listener from the stored
 * reference.
 */
public final class ListenerDetacher implements s5.f_2 {

    public final l8.e_2 groupReference;
    public final GroupRepositoryImpl.AddKeyListener valueEventListener;

    public ListenerDetacher(l8.e_2 reference, GroupRepositoryImpl.AddKeyListener listener) {
        groupReference = reference;
        valueEventListener = listener;
    }


    @Override
    public final void b(Object result) {
        l8.l_2 reference = groupReference;
        GroupRepositoryImpl.AddKeyListener listener = valueEventListener;
        // Detaches the listener from the group reference
        reference.b(listener);
    }
}
