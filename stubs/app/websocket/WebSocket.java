// Compile-level stand-in for the Realtime Database WebsocketConnection and its socket events
// (Events) (library copy app/websocket): keep-alive pings, incoming messages, shutdown.
package app.websocket;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class WebSocket {
    public static final long PING_DELAY_MILLIS = 45 * 1000;

    /** The underlying socket. */
    public interface Transport {
        void send(String text);

        /** Closes the socket as failed. */
        void fail();
    }

    /** The socket's events, run on the connection's executor. */
    public static class Events {
        public final WebSocket webSocket;
        public final Transport callback;

        public Events(WebSocket webSocket, Transport callback) {
            this.webSocket = webSocket;
            this.callback = callback;
        }

        public void send(String text) {
            callback.send(text);
        }
    }

    public final LogWrapper logger;
    public final ScheduledExecutorService executor;
    public final Consumer<String> messageHandler;
    public boolean connected;
    public boolean closed;
    public Future<?> connectTimeoutFuture;
    public Future<?> pingFuture;
    /** The socket events (an Events), null once cleaned up. */
    public Object listener;
    public Object retryTask;
    public int retryDelay;

    public WebSocket(LogWrapper logger, ScheduledExecutorService executor, Consumer<String> messageHandler) {
        this.logger = logger;
        this.executor = executor;
        this.messageHandler = messageHandler;
    }

    /** Replaces the pending ping with one PING_DELAY_MILLIS from now. */
    public void schedulePing() {
        if (closed) {
            return;
        }
        if (pingFuture != null) {
            pingFuture.cancel(false);
        }
        pingFuture = executor.schedule(new PingTask(this), PING_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    }

    public void handleMessage(String text) {
        messageHandler.accept(text);
    }

    public void setRetryDelay(int delay) {
        this.retryDelay = delay;
    }

    /** Closes: cancels the pending timeout and ping and drops the socket events. */
    public static void cleanup(WebSocket webSocket) {
        webSocket.closed = true;
        if (webSocket.connectTimeoutFuture != null) {
            webSocket.connectTimeoutFuture.cancel(false);
        }
        if (webSocket.pingFuture != null) {
            webSocket.pingFuture.cancel(false);
        }
        webSocket.listener = null;
    }
}
