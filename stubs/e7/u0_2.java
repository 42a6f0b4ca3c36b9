// Compile-level stand-in for the data-transport Logging helper (shrunk name; library copies): writes to
// android.util.Log.
package e7;

import android.util.Log;

public final class u0_2 {
    /** Debug, with one format argument. */
    public static void l(String tag, String message, Object argument) {
        Log.d(tag, String.format(message, argument));
    }

    /** Error, with the exception. */
    public static void n(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Info. */
    public static void p(String tag, String message) {
        Log.i(tag, message);
    }
}
