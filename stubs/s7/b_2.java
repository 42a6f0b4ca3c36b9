// Compile-level stand-in for a Firebase component a deferred provider yields (shrunk name;
// DispatchingCallback type 9).
package s7;

public interface b_2 {
}
