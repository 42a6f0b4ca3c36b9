// Compile-level stand-in for the data-transport BackendResponse (shrunk name; library copy app/upload).
package com.google.android.datatransport.runtime.backends;

public final class c_2 {

    public enum Status { OK, FATAL_ERROR }

    public final Status status;
    public final long nextRequestWaitMillis;

    public c_2(Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** fatalError: the batch cannot be sent and is dropped. */
    public static c_2 a() {
        return new c_2(Status.FATAL_ERROR, -1);
    }
}
