// Stand-in for Google Play In-App Updates (com.google.android.play:app-update): InstallStateUpdatedListener.
package com.google.android.play.core.install;

/** Told of each change of an update's install state. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
