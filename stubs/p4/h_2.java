// Compile-level stand-in for Play services' Objects helper (shrunk name; library copy app/settings2).
package p4;

import java.util.Objects;

public final class h_2 {
    /** Objects.equal. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
