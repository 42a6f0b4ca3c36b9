// Compile-level stand-in for a Firebase holder of a deferred v7.b_2 (shrunk name; DispatchingCallback type 10).
package m8;

import java.util.concurrent.atomic.AtomicReference;

public final class f_2 {
    public final AtomicReference<v7.b_2> b = new AtomicReference<>();
}
