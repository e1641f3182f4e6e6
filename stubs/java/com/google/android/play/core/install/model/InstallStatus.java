// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): InstallStatus.
package com.google.android.play.core.install.model;

/** The values of InstallState.installStatus(). */
public final class InstallStatus {
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
}
