package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

/** Stand-in for the credentials API entry point. */
public class Credentials {
    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}
