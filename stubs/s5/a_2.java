// Compile-level stand-in for the Tasks Continuation (shrunk name; DispatchingCallback types 7 and 8).
package s5;

public interface a_2<T, R> {
    /** then. */
    R h(i_2<T> task);
}
