// Compile-level stand-in for a Firebase client that refreshes its registration (shrunk name; library
// copy app/upload, TaskRunnable type 1).
package j9;

public interface c_2 {
    /** Registers or refreshes; true forces a refresh. */
    void b(boolean forceRefresh);
}
