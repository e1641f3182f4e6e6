// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): InstanceIdResult.
package com.google.firebase.iid;

/** An instance id with its registration token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
