/*
 * Callback through which StateBroadcastMonitor.notifyListeners hands each state to a listener.
 */
package broadcaststate;

public interface StateListener<StateT> {
    void onStateChanged(StateT state);
}
