// Compile-level stand-in for the Realtime Database LogWrapper (library copy app/websocket): debug lines
// to android.util.Log.
package app.websocket;

import android.util.Log;

public final class LogWrapper {
    public final String tag;

    public LogWrapper(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void log(String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
