// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): AppUpdateManagerFactory.
package com.google.android.play.core.appupdate;

import android.content.Context;

/** Makes the app's update manager. */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
