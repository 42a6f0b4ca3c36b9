// Compile-level stand-in for a Firebase component a deferred provider yields (shrunk name;
// DispatchingCallback type 10).
package v7;

public interface b_2 {
}
