// Compile-level stand-in for the data-transport TransportContext (shrunk name; library copies): the
// backend an event goes to and that backend's extras.
package w3;

public final class i_2 {
    public final String backendName;
    public final byte[] extras;

    public i_2(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    /** Backend name. */
    public String b() {
        return backendName;
    }

    /** Extras. */
    public byte[] c() {
        return extras;
    }
}
