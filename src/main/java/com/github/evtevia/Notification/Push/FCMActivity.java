package com.github.evtevia.Notification.Push;

import android.content.Context;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;

/** Base of the launcher screen: the app's connectivity check for it. */
public class FCMActivity extends BaseActivity {
    /**
     * Static, so callers need no instance; it only passes the context on to
     * NetworkUtil.isConnected.
     */
    public static boolean isInternetAvailable(Context context) {
        return NetworkUtil.isConnected(context);
    }
}
