// Compile-level stand-in for the data-transport BackendRequest (shrunk name; library copy app/upload):
// the events of a batch and their extras.
package x3;

public final class a_2 {
    public final Iterable<?> events;
    public final byte[] extras;

    /** The third argument is a constructor-access marker; callers pass null. */
    public a_2(Iterable<?> events, byte[] extras, Object marker) {
        this.events = events;
        this.extras = extras;
    }
}
