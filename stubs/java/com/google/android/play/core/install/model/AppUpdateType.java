// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): AppUpdateType.
package com.google.android.play.core.install.model;

/** The kinds of update flow. */
public final class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
