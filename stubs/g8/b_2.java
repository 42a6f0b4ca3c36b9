// Compile-level stand-in for Crashlytics' session file filter (shrunk name; DispatchingCallback type 7):
// accepts the file names that start with the session id.
package g8;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
    public final String sessionId;

    public b_2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File directory, String name) {
        return name.startsWith(sessionId);
    }
}
