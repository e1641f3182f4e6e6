// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): InstallState.
package com.google.android.play.core.install;

/** The progress of an update download or install. */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
