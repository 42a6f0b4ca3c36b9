// Stand-in for Play Core's InstallState (com.google.android.play:app-update is not served here). The
// stand-in store never installs anything, so none is made; listeners only read installStatus().
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /** 11 is DOWNLOADED. */
    public int installStatus() {
        return installStatus;
    }
}
