// Compile-level stand-in for the data-transport BackendRegistry (shrunk name; library copy app/upload).
package x3;

public interface d_2 {
    /** The backend of that name, or null. */
    h_2 a(String backendName);
}
