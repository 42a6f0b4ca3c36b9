/*
 * Network callback that copies connectivity changes into the activity's isConnected live data. It
 * sets true when a network becomes available, and false when a network is lost or none is found.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.seldavik.zed.base.BaseActivity;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final BaseActivity activity;

    public NetworkStateCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onAvailable(@NonNull Network network) {
        // postValue can be called from any thread and delivers the value on the main thread.
        activity.isConnected.postValue(true);
    }

    @Override
    public void onLost(@NonNull Network network) {
        activity.isConnected.postValue(false);
    }

    @Override
    public void onUnavailable() {
        activity.isConnected.postValue(false);
    }

}
