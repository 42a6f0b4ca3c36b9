// Compile-level stand-in for the data-transport PersistedEvent (shrunk name; library copy app/upload).
package b4;

public final class h_2 {
    public final Object event;

    public h_2(Object event) {
        this.event = event;
    }

    /** The stored event. */
    public Object a() {
        return event;
    }
}
