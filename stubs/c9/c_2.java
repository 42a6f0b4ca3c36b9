// Compile-level stand-in for firebase-encoders' EncodingException (shrunk name; DispatchingCallback type 0).
package c9;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
