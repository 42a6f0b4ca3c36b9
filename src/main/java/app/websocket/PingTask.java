/*
 * Sends the text "0" through the socket's event listener and schedules the next ping. Once the
 * listener is null, the cycle stops.
 */
package app.websocket;

public class PingTask implements Runnable {
    public final WebSocket webSocket;

    public PingTask(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void run() {
        if (webSocket.listener != null) {
            ((WebSocket.Events)webSocket.listener).send("0");
            webSocket.schedulePing();
        }
    }
}
