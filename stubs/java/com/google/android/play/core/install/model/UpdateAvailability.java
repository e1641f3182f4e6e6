// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): UpdateAvailability.
package com.google.android.play.core.install.model;

/** The values of AppUpdateInfo.updateAvailability(). */
public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
