// Compile-level stand-in for the data-transport LogResponse (shrunk name; DispatchingCallback type 0).
package v3;

public final class m_2 {
    /** The wait before the next request, in ms. */
    public final long a_5;

    public m_2(long nextRequestWaitMillis) {
        this.a_5 = nextRequestWaitMillis;
    }
}
