// Compile-level stand-in for Gson's TypeToken (shrunk name; library copy app/json).
package ba;

public class a_2<T> {
}
