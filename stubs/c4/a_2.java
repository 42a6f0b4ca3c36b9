// Compile-level stand-in for the data-transport SynchronizationException (shrunk name; library copy
// app/upload).
package c4;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
