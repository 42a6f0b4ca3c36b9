/*
 * Keeps a set of listeners for a state that arrives by broadcast, and keeps one receiver
 * registered with the application context only while it is needed. Subclasses supply onReceive and
 * call notifyListeners to pass a state to every listener. Callers change listeners or alwaysListen
 * and then call updateRegistration. That call registers a receiver when a listener exists or
 * alwaysListen is set, and unregisters it when neither holds.
 */
package broadcaststate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import logging.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class StateBroadcastMonitor<StateT> {

    public final Logger source;

    public final Context context;

    public final IntentFilter filter;

    public final Set<StateListener<StateT>> listeners;

    public StateBroadcastReceiver receiver;

    /**
     * When true, updateRegistration keeps the receiver registered even with no listeners.
     */
    public volatile boolean alwaysListen = false;

    public StateBroadcastMonitor(Logger loggingProvider, IntentFilter intentFilter, Context context) {
        this.listeners = new HashSet<StateListener<StateT>>();
        this.receiver = null;
        this.source = loggingProvider;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Uses the application context, and falls back to the given context when
        // getApplicationContext returns null.
        this.context = (applicationContext != null) ? applicationContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void notifyListeners(StateT state) {
        // Iterates over a copy, so a listener that adds or removes listeners inside onStateChanged
        // does not disturb the loop.
        Iterator<StateListener<StateT>> iterator = new HashSet<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(state);
        }
    }

    public final void updateRegistration() {
        // The receiver == null test stops a repeated call from registering a second receiver.
        if ((this.alwaysListen || !this.listeners.isEmpty()) && this.receiver == null) {
            StateBroadcastReceiver newReceiver = new StateBroadcastReceiver(this);
            this.receiver = newReceiver;
            this.context.registerReceiver(newReceiver, this.filter);
        }
        // This condition is the negation of the first one's listener test, so one call either
        // registers, unregisters or does nothing.
        if (!this.alwaysListen && this.listeners.isEmpty()) {
            StateBroadcastReceiver current = this.receiver;
            if (current != null) {
                this.context.unregisterReceiver(current);
                this.receiver = null;
            }
        }
    }
}
