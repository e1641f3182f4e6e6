/*
 * Consent screen shown after the splash. Until the "Privacy" preference is true, it shows a slide
 * button and a privacy link, handled by SlideCompleteListener and PrivacyTextClickListener, which
 * are both given this activity. After acceptance, every start goes straight to Dashboard_Activity.
 * Views and prefsHelper are built in onCreate and the choice is made in onStart, which relies on
 * that lifecycle order.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.ncorti.slidetoact.SlideToActView;

import androidx.core.content.ContextCompat;
import unnamed.SlideCompleteListener;
import unnamed.PrivacyTextClickListener;
import unnamed.PrefsManager;
import unnamed.BaseActivity;

public class SwipeScreen_Activity extends BaseActivity {
    public SlideToActView slideButton;
    public ProgressBar progressBar;
    public LinearLayout bottomLayout;
    public PrefsManager prefsHelper;
    public CheckBox privacyCheckBox;
    public TextView privacyText;

    /**
     * Back is swallowed, so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The "Privacy" flag defaults to false, so a first run shows the consent controls and
        // hides the progress bar. Once the flag is set, the screen opens the dashboard and
        // finishes. It is read on every onStart, so it is checked again each time the screen
        // returns.
        boolean privacyAccepted = prefsHelper.sharedPreferences.getBoolean("Privacy", false);
        if (privacyAccepted == false) {
            privacyCheckBox.setVisibility(View.VISIBLE);
            slideButton.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            slideButton.setOnSlideCompleteListener(new SlideCompleteListener(this));
            privacyText.setOnClickListener(new PrivacyTextClickListener(this));

        } else {
            startActivity(new Intent(SwipeScreen_Activity.this, Dashboard_Activity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_screen_activity);
        Window window = this.getWindow();
        // The status bar colour only takes effect after translucent status is cleared and system
        // bar backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fs_toolbar));
        progressBar = findViewById(R.id.progress);
        // The progress bar stays visible until onStart picks a path. prefsHelper must be created
        // here because onStart reads it.
        progressBar.setVisibility(View.VISIBLE);
        prefsHelper = new PrefsManager(getApplicationContext());
        privacyCheckBox = findViewById(R.id.mPrivacyCheck);
        bottomLayout = findViewById(R.id.bottom_ll);
        slideButton = findViewById(R.id.img_start);
        privacyText = findViewById(R.id.mPrivacy_text);
        // OR-ing in the underline flag keeps the text's other paint flags.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
