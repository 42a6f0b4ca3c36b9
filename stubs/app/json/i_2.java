// Compile-level stand-in for Gson's Gson (shrunk name; library copy app/json).
package app.json;

public final class i_2 {
}
