/*
 * Completion callback bound to one entry of the client's pendingRequests map. It forwards a reply
 * to that request's own onComplete only while the map still holds the same request object under
 * requestId.
 */
package app.websocket;

import java.util.Map;
import java.util.Objects;

public class PendingRequestCompletion
        implements WebSocketClient.CompletionListener {
    public final WebSocketClient client;
    public final Long requestId;
    public final WebSocketClient.PendingRequest pendingRequest;

    public PendingRequestCompletion(WebSocketClient client,
                             Long requestId, WebSocketClient.PendingRequest pendingRequest) {
        this.client = client;
        this.requestId = requestId;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void onComplete(Map<String, Object> message) {
        // The comparison uses identity, so a late reply for a request that was removed, or
        // replaced under the same id, is logged and dropped. The entry is removed before the
        // callback runs, so a second reply for the same entry finds it gone.
        if (client.pendingRequests.get(requestId) == this.pendingRequest) {
            client.pendingRequests.remove(requestId);
            Objects.requireNonNull(this.pendingRequest);
            this.pendingRequest.onComplete.onComplete(message);
        } else {
            if (client.logger.isLoggable()) {
                client.logger.log("Ignoring on complete for get " + this.requestId
                        + " because it was removed already.", null);
            }
        }
    }
}
