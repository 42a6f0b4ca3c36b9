// Compile-level stand-in for the data-transport SQLiteEventStore's nested types: Producer (d_2), Function
// (b_2) and the event Metadata row (c_2) (shrunk names; DispatchingCallback).
package b4;

public final class n_2 {

    /** A producer; its method is not used by the copies. */
    public interface d_2<T> {
    }

    public interface b_2<T, U> {
        U a(T argument);
    }

    public static final class c_2 {
        public final String key;
        public final String value;

        /** The third argument is a constructor-access marker; callers pass null. */
        public c_2(String key, String value, Object marker) {
            this.key = key;
            this.value = value;
        }
    }
}
