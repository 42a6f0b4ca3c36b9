/*
 * Fires when the connect timeout expires and reports failure through the event listener's
 * callback. A socket that has already connected or closed is left alone.
 */
package app.websocket;

public class ConnectTimeoutTask implements Runnable {

    public final WebSocket webSocket;

    public ConnectTimeoutTask(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void run() {
        if (!webSocket.connected && !webSocket.closed) {
            if (webSocket.logger.isLoggable()) {
                webSocket.logger.log("timed out on connect", null);
            }
            ((WebSocket.Events)webSocket.listener).callback.fail();
        }
    }
}
