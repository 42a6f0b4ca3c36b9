/*
 * Sends one backend's batch of persisted events. upload resolves the backend from event.b() and
 * gets the pending events by handing the dispatcher a ResultHandler whose c() reads
 * store.y0(event). It builds a request from the events' payloads plus event.c(), then hands the
 * response, the same events and the attempt number to a ResponseRecorder through the dispatcher.
 * UploadRunnable decides whether upload runs, and it reads context and listener from here.
 */
package app.upload;

import android.content.Context;

import e7.u0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class EventUploader {
    public final c4.b_2 dispatcher ;
    public final b4.c_2 store;
    public final x3.d_2 backends;
    public final Context context;
    public final d4.a_2 guard;
    public final UploadCallback listener;
    public final Executor executor;

    public void upload(w3.i_2 event, int attemptNumber) {

        x3.h_2 backend = backends.a(event.b());
        // The returned Iterable is iterated again below and is also passed on, so it must yield
        // the same events each time it is iterated.
        Iterable<b4.h_2> persistedEvents = (Iterable<b4.h_2>) dispatcher.a(
                new ResultHandler(this, event)
        );

        //no events to send
        if (!persistedEvents.iterator().hasNext()) {
            return;
        }

        com.google.android.datatransport.runtime.backends.c_2 response;

        if (backend == null) {
            u0_2.l("Uploader",
                    "Unknown backend for %s, deleting event batch for it...", event);
            // With no backend nothing is sent, but the batch still reaches the recorder below,
            // paired with the response from c_2.a().
            response = com.google.android.datatransport.runtime.backends.c_2.a();
        } else {
            List payloads = new ArrayList<>();
            Iterator<b4.h_2> iteratorPersistedEvents = persistedEvents.iterator();
            while (iteratorPersistedEvents.hasNext()) {
                b4.h_2 persistedEvent = iteratorPersistedEvents.next();
                // Payloads keep the iteration order of the persisted events.
                payloads.add(persistedEvent.a());
            }

            byte[] extras = event.c();

            response = backend.b(new x3.a_2(payloads, extras, null));

        }


        dispatcher.a(new ResponseRecorder(
                this, response, persistedEvents, event, attemptNumber
        ));

    }

    public EventUploader(
            Context context,
            x3.d_2 backends,
            b4.c_2 store,
            UploadCallback listener,
            Executor executor,
            c4.b_2 dispatcher,
            d4.a_2 guard) {

        this.context = context;
        this.backends = backends;
        this.store = store;
        this.listener = listener;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.guard = guard;
    }

}
