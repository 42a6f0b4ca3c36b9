// Compile-level stand-in for the Tasks TaskCompletionSource as the library copies use it (shrunk name;
// ResultHandler type 2).
package s5;

public final class j_2<T> {
    /** The task this source completes. */
    public final x_2<T> a = new x_2<>();

    /** setException. */
    public void a(Exception error) {
        a.source.setException(error);
    }
}
