// Compile-level stand-in for Gson's JsonElement (shrunk name; library copy app/json).
package app.json;

public abstract class n_2 {
}
