/*
 * Logs a socket failure and tears the socket down with WebSocket.cleanup. When the error's cause
 * is an EOFException, it is logged as end of stream without attaching the error. Any other error
 * is logged together with the error object.
 */
package app.websocket;

import java.io.EOFException;

import z8.g_2;

public class FailureTask implements Runnable {
    public final WebSocket.Events listener;
    public final g_2 error;

    public FailureTask(WebSocket.Events listener, g_2 error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getCause() != null && error.getCause() instanceof EOFException) {
            listener.webSocket.logger.log("WebSocket reached EOF.", null);
        } else {
            listener.webSocket.logger.log("WebSocket error.", error);
        }
        WebSocket.cleanup(listener.webSocket);
    }
}
