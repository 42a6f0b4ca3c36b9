// Compile-level stand-in for Gson's JsonReader (shrunk name; library copy app/json): hands on to the real
// JsonReader, with read failures as Gson's unchecked JsonIOException.
package ca;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class a_2 extends JsonReader {

    public a_2(Reader in) {
        super(in);
    }

    /** peek. */
    public b_2 J() {
        try {
            return b_2.valueOf(peek().name());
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
