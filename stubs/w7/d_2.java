// Compile-level stand-in for firebase-components' ComponentContainer (shrunk name; library copies).
package w7;

public interface d_2 {
}
