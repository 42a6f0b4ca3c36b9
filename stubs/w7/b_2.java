// Compile-level stand-in for firebase-components' factory of a value known up front (shrunk name;
// library copy app/registry): it hands out that value.
package w7;

public final class b_2 implements f_2 {
    public final Object value;
    /** 0: the value itself (the only kind the copies build). */
    public final int type;

    public b_2(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public Object a(d_2 container) {
        return value;
    }
}
