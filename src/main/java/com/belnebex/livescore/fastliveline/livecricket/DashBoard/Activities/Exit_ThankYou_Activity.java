/*
 * Shows a thank-you layout full screen, then closes the app's activities with finishAffinity after
 * two seconds. Back presses are ignored during that time.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;

public class Exit_ThankYou_Activity extends BaseActivity
{
    // Delay (in milliseconds) before the app is closed
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thank_you_activity);


        // hide the status and navigation bars
        View decorView = getWindow().getDecorView();
        // Without an immersive flag, the system shows the bars again once the user touches the
        // screen.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);






        TextView timer = (TextView) findViewById(R.id.timer);



        // The Handler uses the main thread's looper because onCreate runs there. After
        // SPLASH_DISPLAY_LENGTH it calls finishAffinity, even if the screen has moved to the
        // background.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finishAffinity();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * This empty override makes back do nothing, so the screen leaves only when the timer fires.
     */
    @Override
    public void onBackPressed()
    {

    }
}
