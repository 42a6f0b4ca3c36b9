/*
 * Runs once the socket's events report a close. It logs "closed" when logging is enabled, then
 * calls WebSocket.cleanup on the owning socket.
 */
package app.websocket;

public class ClosedTask implements Runnable {
    public final WebSocket.Events listener;

    public ClosedTask(WebSocket.Events listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.webSocket.logger.isLoggable()) {
            listener.webSocket.logger.log("closed", null);
        }
        WebSocket.cleanup(listener.webSocket);
    }
}
