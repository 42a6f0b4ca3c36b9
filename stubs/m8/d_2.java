// Compile-level stand-in for a Firebase holder of a deferred s7.b_2 (shrunk name; DispatchingCallback type 9).
package m8;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 {
    public final AtomicReference<s7.b_2> b = new AtomicReference<>();
}
