// Stand-in for Play Core's AppUpdateInfo (com.google.android.play:app-update is not served here):
// what the store answered.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    static final int UPDATE_NOT_AVAILABLE = 1;
    static final int UPDATE_AVAILABLE = 2;
    static final int INSTALL_STATUS_UNKNOWN = 0;

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** UpdateAvailability: 1 not available, 2 available, 3 in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** InstallStatus: 0 unknown ... 11 downloaded. */
    public int installStatus() {
        return installStatus;
    }
}
