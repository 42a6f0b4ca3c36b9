/*
 * Runs one upload attempt and always signals completion. It first runs a u3.b_2 built from the
 * store through the dispatcher, then checks for a connected active network. Offline, it dispatches
 * a callback that calls onRetry; online, it calls EventUploader.upload. A c4.a_2 thrown by any of
 * these steps also calls onRetry, and onDone runs in finally whatever happens, including other
 * exceptions.
 */
package app.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class UploadRunnable implements Runnable {
    public final EventUploader uploader;
    public final w3.i_2 event;
    public final int attempts;
    public final Runnable onDone;

    public UploadRunnable(
            EventUploader uploader, w3.i_2 event, int attempts, Runnable onDone) {
        this.uploader = uploader;
        this.event = event;
        this.attempts = attempts;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        final EventUploader uploader = this.uploader ;
        final w3.i_2 event = this.event ;
        final int newNumAttempts = this.attempts;
        final Runnable callback = this.onDone;
        try {
            c4.b_2 dispatcher = uploader.dispatcher;
            b4.c_2 store = uploader.store;
            dispatcher.a(new u3.b_2(store));
            Object systemService =
                    uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cm = (ConnectivityManager) systemService;
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so both null and
            // a network that is not connected count as offline.
            Boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (!isConnected) {
                // No network: schedule another attempt instead of uploading now.
                uploader.dispatcher.a(
                        new c4.b_2.a_2() {
                            @Override
                            public final Object c() {
                                // The count passed on is one more than this attempt's: attempts 2
                                // gives onRetry(event, 3).
                                uploader.listener.onRetry(event, newNumAttempts + 1);
                                return null;
                            }
                        }
                );
            } else {
                uploader.upload(event, newNumAttempts);
            }
        } catch (c4.a_2 e) {
            uploader.listener.onRetry(event, newNumAttempts + 1);
        } finally {
            callback.run();
        }
    }
}
