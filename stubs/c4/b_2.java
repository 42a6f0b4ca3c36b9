// Compile-level stand-in for the data-transport SynchronizationGuard with its CriticalSection (a_2)
// (shrunk names; library copies).
package c4;

public interface b_2 {
    /** Runs the section under the guard and returns its result. */
    Object a(a_2 section);

    interface a_2 {
        Object c();
    }
}
