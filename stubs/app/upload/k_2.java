// Compile-level stand-in for the data-transport WorkInitializer (shrunk name; DispatchingCallback type 2):
// the event store and the scheduler of upload attempts.
package app.upload;

public final class k_2 {

    /** The data-transport WorkScheduler. */
    public interface Scheduler {
        /** Schedules an upload attempt for a transport context. */
        void b(w3.i_2 transportContext, int attemptNumber);
    }

    public final b4.c_2 b;
    public final Scheduler c;

    public k_2(b4.c_2 store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
