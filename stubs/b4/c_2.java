// Compile-level stand-in for the data-transport EventStore (shrunk name; library copies).
package b4;

import w3.i_2;

public interface c_2 {
    /** Loads the stored events of a transport context. */
    Iterable<h_2> y0(i_2 transportContext);

    /** Removes old events; returns how many. */
    int m();

    /** The transport contexts that have stored events. */
    Iterable<i_2> Z();
}
