// Compile-level stand-in for the second value type of a library pair (library copy app/pairs).
package hc;

public interface SecondaryValue {
}
