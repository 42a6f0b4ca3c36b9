// Stand-in for Play Core's AppUpdateManager (com.google.android.play:app-update is not served here):
// the store stand-in holds nothing newer than the installed app, so every check answers
// UPDATE_NOT_AVAILABLE, no update flow starts and no install state is ever reported.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager() {
    }

    /** Listeners run on the main thread. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE,
                AppUpdateInfo.INSTALL_STATUS_UNKNOWN));
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }

    /** True when a flow was started: only for an available update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
            Activity activity, int requestCode) {
        return appUpdateInfo.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE;
    }
}
