package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

/**
 * Stand-in for the credentials client. No phone-number hint picker is installed here: the picker
 * intent is a broadcast that nothing receives, so sending it shows nothing, no result comes back
 * and the user types the number.
 */
public class CredentialsClient {
    public static final String ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.PICK_HINT";

    private final Activity activity;

    CredentialsClient(Activity activity) {
        this.activity = activity;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        Intent intent = new Intent(ACTION_HINT_PICKER)
                .putExtra("phoneNumberIdentifierSupported", request.phoneNumberIdentifierSupported);
        return PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
