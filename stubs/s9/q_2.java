// Compile-level stand-in for Firebase Storage's StorageTask (shrunk name; library copy app/upload,
// TaskRunnable type 2).
package s9;

public abstract class q_2 {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILURE = 2;

    public volatile int state = STATE_RUNNING;

    /** Runs the task's work; the work sets STATE_SUCCESS when it succeeds. */
    public abstract void w();

    /** Ensures a final state: a task still running once its work has returned has failed. */
    public void r() {
        if (state == STATE_RUNNING) {
            state = STATE_FAILURE;
        }
    }
}
