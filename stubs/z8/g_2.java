// Compile-level stand-in for the Realtime Database websocket's WebSocketException (shrunk name; library
// copy app/websocket).
package z8;

public class g_2 extends RuntimeException {
    public g_2(String message, Throwable cause) {
        super(message, cause);
    }
}
