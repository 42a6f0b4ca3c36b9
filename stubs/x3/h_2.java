// Compile-level stand-in for the data-transport TransportBackend (shrunk name; library copy app/upload).
package x3;

import com.google.android.datatransport.runtime.backends.c_2;

public interface h_2 {
    /** Sends a batch. */
    c_2 b(a_2 request);
}
