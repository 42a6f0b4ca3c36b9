/*
 * Marks the socket as open once its events report a connection. It cancels the pending connect
 * timeout without interrupting it, then starts the ping cycle.
 */
package app.websocket;

public class ConnectedTask implements Runnable {
    public final WebSocket.Events listener;

    public ConnectedTask(WebSocket.Events listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.webSocket.connectTimeoutFuture.cancel(false);
        listener.webSocket.connected = true;
        if (listener.webSocket.logger.isLoggable()) {
            listener.webSocket.logger.log("websocket opened", null);
        }
        listener.webSocket.schedulePing();
    }
}
