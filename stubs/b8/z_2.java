// Compile-level stand-in for Crashlytics' report with its session id (shrunk name; library copies).
package b8;

public final class z_2 {
    public final String sessionId;

    public z_2(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The report's session id. */
    public String b() {
        return sessionId;
    }
}
