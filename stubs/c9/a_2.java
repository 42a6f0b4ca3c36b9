// Compile-level stand-in for firebase-encoders' DataEncoder (shrunk name; DispatchingCallback type 0).
package c9;

public interface a_2 {
}
