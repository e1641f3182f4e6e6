/*
 * Sets up the whole process before any activity runs. It enables loading of extra dex files and
 * stores the default shared preferences in AppConfig.preferences, which AppConfig calls such as
 * putString read later.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.content.Context;
import android.os.StrictMode;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import unnamed.AppConfig;

public class MyApplication extends MultiDexApplication {

    /**
     * Dex installation has to happen here, before onCreate, so classes in secondary dex files can
     * load.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        getSharedPreferences("LiveCricScoreData", Context.MODE_PRIVATE).edit();
        getApplicationContext();
    }
}
