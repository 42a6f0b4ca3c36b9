// Compile-level stand-in for the data-transport BatchedLogRequest (shrunk name; DispatchingCallback type 0).
package v3;

public final class o_2 {
}
