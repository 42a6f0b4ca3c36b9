// Compile-level stand-in for the library interface StringValue implements (library copy app/values).
package app.values;

public interface ValueProvider {
    String getValue();
}
