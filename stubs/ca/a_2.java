// Compile-level stand-in for Gson's JsonReader (shrunk name; library copy app/json): hands on to the real
// JsonReader, with read failures as Gson's unchecked JsonIOException.
package ca;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

public class a_2 extends JsonReader {

    public a_2(Reader in) {
        super(in);
    }

    /** peek. */
    public JsonToken J() {
        try {
            return peek();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /** nextNull. */
    public void D() {
        try {
            nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
