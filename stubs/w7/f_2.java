// Compile-level stand-in for firebase-components' ComponentFactory (shrunk name; library copies).
package w7;

public interface f_2 {
    Object a(d_2 container);
}
