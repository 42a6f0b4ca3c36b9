/*
 * Bundles the store, dispatcher, listener and executor; TaskRunnable type 0 passes the whole
 * object to u3.b_2 through the dispatcher.
 */
package app.upload;

import java.util.concurrent.Executor;

public class UploadConfig {
    public final b4.c_2 store;
    public final c4.b_2 dispatcher;
    public final UploadCallback listener;
    public final Executor executor;

    public UploadConfig(Executor executor, b4.c_2 store, UploadCallback listener, c4.b_2 dispatcher) {
        this.store = store;
        this.listener = listener;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
