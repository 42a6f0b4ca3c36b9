// Compile-level stand-in for Crashlytics' report persistence constants (library copy sessions/).
package sessions;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SessionConfig {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    /** Length of an event file name's prefix: "event" and a 10-digit counter. */
    public static final int PREFIX_LENGTH = "event".length() + 10;
}
