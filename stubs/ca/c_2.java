// Compile-level stand-in for Gson's JsonWriter (shrunk name; library copy app/json): hands on to the real
// JsonWriter.
package ca;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class c_2 extends JsonWriter {

    public c_2(Writer out) {
        super(out);
    }

    /** nullValue. */
    public c_2 n() throws IOException {
        nullValue();
        return this;
    }
}
