// Compile-level stand-in for Gson's JsonParseException under a shrunk name (library copy app/json): the
// real exception.
package h5;

import com.google.gson.JsonParseException;

public class v0_2 extends JsonParseException {

    public v0_2(String msg) {
        super(msg);
    }

    public v0_2(String msg, Throwable cause) {
        super(msg, cause);
    }

    public v0_2(Throwable cause) {
        super(cause);
    }
}
