// Compile-level stand-in for the data-transport Uploader's section that records a backend response
// (library copy app/upload): logs the outcome of the batch.
package app.upload;

import com.google.android.datatransport.runtime.backends.c_2;

import e7.u0_2;

public final class ResponseRecorder implements c4.b_2.a_2 {
    public final EventUploader uploader;
    public final c_2 response;
    public final Iterable<b4.h_2> events;
    public final w3.i_2 transportContext;
    public final int attemptNumber;

    public ResponseRecorder(EventUploader uploader, c_2 response, Iterable<b4.h_2> events,
            w3.i_2 transportContext, int attemptNumber) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    /**
     * Only counts the events, logs them with the status, and returns null; the data-transport
     * library's section records the outcome in the event store.
     */
    @Override
    public Object c() {
        int count = 0;
        for (b4.h_2 ignored : events) {
            count++;
        }
        u0_2.p("Uploader", "Attempt " + attemptNumber + " of " + count + " events to "
                + transportContext.b() + ": " + response.status);
        return null;
    }
}
