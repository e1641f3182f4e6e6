/*
 * Shows a thank-you screen. Its OK image closes this activity and every activity beneath it in the
 * task through finishAffinity, while the back key closes only this screen. Pause writes "0" and
 * resume writes "1" to the ad_check_resume setting, so that setting tracks whether this screen is
 * in front.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;
import unnamed.AppConfig;

public class Thanks_activity extends BaseActivity {

    @Override
    public void onPause() {
        AppConfig.putString("ad_check_resume","0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");

    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        ((ImageView) findViewById(R.id.ok_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

    }

}
