// Compile-level stand-in for firebase-encoders' JSON data encoder (shrunk name; DispatchingCallback
// type 0): writes an object as JSON through Gson and flushes the writer.
package e9;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public final class d_2 implements c9.a_2 {
    public final Gson gson = new Gson();

    public void a(Object value, Writer writer) throws IOException {
        gson.toJson(value, writer);
        writer.flush();
    }
}
