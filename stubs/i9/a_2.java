// Compile-level stand-in for firebase-components' Deferred with its DeferredHandler (a_3) (shrunk
// names; library copies).
package i9;

public interface a_2<T> {

    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
