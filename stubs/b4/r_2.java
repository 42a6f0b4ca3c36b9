// Compile-level stand-in for the data-transport SchemaManager (shrunk name; DispatchingCallback type 3).
package b4;

public final class r_2 {
}
