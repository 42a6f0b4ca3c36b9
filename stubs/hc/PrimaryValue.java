// Compile-level stand-in for the first value type of a library pair (library copy app/pairs).
package hc;

public interface PrimaryValue {
}
