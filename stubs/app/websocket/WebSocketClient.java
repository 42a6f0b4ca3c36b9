// Compile-level stand-in for the Realtime Database PersistentConnection's outstanding get() requests
// (library copy app/websocket).
package app.websocket;

import java.util.HashMap;
import java.util.Map;

public class WebSocketClient {

    public interface CompletionListener {
        void onComplete(Map<String, Object> message);
    }

    /** An outstanding get() request. */
    public static final class PendingRequest {
        /** Told the server's answer once the request completes. */
        public final CompletionListener onComplete;

        public PendingRequest(CompletionListener onComplete) {
            this.onComplete = onComplete;
        }
    }

    public final LogWrapper logger;
    public final Map<Long, PendingRequest> pendingRequests = new HashMap<>();

    public WebSocketClient(LogWrapper logger) {
        this.logger = logger;
    }
}
