// Compile-level stand-in for Crashlytics' deferred native component holder (shrunk name;
// DispatchingCallback type 6).
package y7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
