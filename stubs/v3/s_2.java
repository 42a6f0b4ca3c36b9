// Compile-level stand-in for the data-transport LogResponse JSON reader (shrunk name; DispatchingCallback
// type 0): reads nextRequestWaitMillis (0 when absent) through Gson.
package v3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;

public final class s_2 {
    public static Object a(Reader reader) {
        JsonObject response = JsonParser.parseReader(reader).getAsJsonObject();
        return new m_2(response.has("nextRequestWaitMillis") ? response.get("nextRequestWaitMillis").getAsLong() : 0L);
    }
}
