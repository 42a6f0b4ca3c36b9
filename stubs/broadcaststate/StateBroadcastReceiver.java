// Compile-level stand-in for Play Core's state-update broadcast receiver (library copy broadcaststate/):
// hands each broadcast to its monitor.
package broadcaststate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateBroadcastReceiver extends BroadcastReceiver {
    public final StateBroadcastMonitor<?> monitor;

    public StateBroadcastReceiver(StateBroadcastMonitor<?> monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.onReceive(context, intent);
    }
}
