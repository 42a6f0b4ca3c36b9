// Compile-level stand-in for kotlinx.coroutines' ArrayQueue (shrunk name; library copy
// app/coroutines/f0_2.kt): a ring buffer of 16 slots to start, with head b and tail c.
package fc;

public final class a_2<T> {
    public Object[] a = new Object[16];
    public int b;
    public int c;
}
