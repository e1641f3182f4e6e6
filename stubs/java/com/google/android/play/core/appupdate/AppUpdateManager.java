// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): AppUpdateManager.
// No store is reachable here, so every check answers "no update available".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

/** Asks for the app's update state and runs update flows. */
public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /** The installed package has no newer version on offer. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts a flow only for an update type the info allows; none is allowed here. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // No update screen is launched even when allowed, unlike the real manager, which starts
        // the flow.
        return info.isUpdateTypeAllowed(updateType);
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public Task<Void> completeUpdate() {
        return Tasks.forException(new IllegalStateException("No downloaded update to install."));
    }
}
