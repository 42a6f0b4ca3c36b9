// Compile-level stand-in for Gson's JsonSerializationContext (shrunk name; library copy app/json).
package app.json;

public interface s_2 {
}
