// Compile-level stand-in for firebase-components' inject Provider (shrunk name; library copies).
package i9;

public interface b_2<T> {
    T get();
}
