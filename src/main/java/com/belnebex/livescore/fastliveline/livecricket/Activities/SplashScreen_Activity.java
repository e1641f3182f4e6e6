/*
 * Launch screen that shows full screen, checks for a connection and then moves on to
 * SwipeScreen_Activity. While offline it shows a retry dialog until a connection appears or the
 * user closes this screen. Once online, it sets two config values to "0" and forwards after a
 * fixed delay.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.github.evtevia.Notification.Push.FCMActivity;

import unnamed.AppConfig;
import unnamed.ConfigKeys;

public class SplashScreen_Activity extends FCMActivity {
    /**
     * Delay in milliseconds before the swipe screen is started.
     */
    public static final int SPLASH_DISPLAY_LENGTH = 1000;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        checkInternetAndStart();

    }

    public void checkInternetAndStart() {
        // With no connection, a dialog that cannot be cancelled blocks the screen until one of its
        // three buttons is used. Continue dismisses it and runs this check again, which builds a
        // new dialog if the device is still offline.
        if (!FCMActivity.isInternetAvailable(this)) {

            TextView mSetting, mClose, mContinue;
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.internet_new);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clears blur-behind and centres the dialog. The full width is applied only after
            // setContentView has been called.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(wlp);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            mClose = dialog.findViewById(R.id.no);
            mContinue = dialog.findViewById(R.id.yes);
            mSetting = dialog.findViewById(R.id.setting);
            mContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    checkInternetAndStart();

                }
            });

            mSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens wireless settings without dismissing the dialog, so on return the user
                    // still has to tap Continue.
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Close ends the splash activity without moving on.
                    finish();
                }
            });
            dialog.show();

        } else {

            // Both config values are written as "0" before moving on. The Handler posts to this
            // thread's looper, and after 1000 ms it starts the swipe screen and finishes this
            // activity, so back does not return here.
            AppConfig.putString("Mediation", "0");
            AppConfig.putString(ConfigKeys.Ads_Show, "0");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(SplashScreen_Activity.this, SwipeScreen_Activity.class);
                    startActivity(i);
                    finish();


                }
            }, SPLASH_DISPLAY_LENGTH);

        }


    }
}
