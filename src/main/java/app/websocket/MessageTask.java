/*
 * Delivers one incoming text frame to its WebSocket unless the socket is closed, calling
 * schedulePing for every frame it accepts. Until retryTask is set, short numeric frames are read
 * as a retry delay and are not passed on.
 */
package app.websocket;

public class MessageTask implements Runnable {
    public final WebSocket.Events listener;
    public final String text;

    public MessageTask(WebSocket.Events listener, String text) {
        this.listener = listener;
        this.text = text;
    }

@Override
public void run() {
    WebSocket webSocket = listener.webSocket;
    if (webSocket.closed) {
        return;
    }
    webSocket.schedulePing();
    if (webSocket.retryTask != null) {
        webSocket.handleMessage(text);
    } else {
        String json = text;
        // Texts of up to 6 characters are tried as integers. "30" sets a delay of 30 and is not
        // handled further. "0" or "-5" is dropped. "ok" fails to parse, so it sets delay 1 and is
        // handled as a message.
        if (json.length() <= 6) {
            try {
                int delay = Integer.parseInt(json);
                if (delay > 0) {
                    webSocket.setRetryDelay(delay);
                }
            } catch (NumberFormatException ignored) {
                webSocket.setRetryDelay(1);
                webSocket.handleMessage(json);
            }
        } else {
            webSocket.setRetryDelay(1);
            webSocket.handleMessage(json);
        }
    }
}
}
