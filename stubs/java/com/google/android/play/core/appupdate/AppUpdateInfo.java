// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): AppUpdateInfo.
package com.google.android.play.core.appupdate;

import static com.google.android.play.core.install.model.UpdateAvailability.UPDATE_NOT_AVAILABLE;

/** The update state of one package. */
public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** An update type is allowed only when an update is available (2) or already running (3). */
    public boolean isUpdateTypeAllowed(int updateType) {
        // The update type is ignored here; the real check also depends on which type is asked for.
        return availability != UPDATE_NOT_AVAILABLE;
    }
}
