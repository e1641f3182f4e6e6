/*
 * Robolectric tests follow the app's entry path. It runs from the splash screen, with its offline
 * dialog, to the swipe screen, which requires the privacy box to be ticked and then opens either
 * phone entry or the dashboard. Each test sets up its own state before starting the activity,
 * through AppConfig, PrefsManager or the connectivity shadow.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.Activities.EnterMobile_Activity;
import com.belnebex.livescore.fastliveline.livecricket.Activities.SplashScreen_Activity;
import com.belnebex.livescore.fastliveline.livecricket.Activities.SwipeScreen_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import unnamed.AppConfig;
import unnamed.ConfigKeys;
import unnamed.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    @Test
    public void splashOnlineStoresFlagsAndOpensSwipeAfterOneSecond() {
        // Mediation is set to 1 beforehand, so reading 0 afterwards proves the online splash
        // overwrote it, and Ads_Show too.
        AppConfig.putString("Mediation", "1");
        SplashScreen_Activity splash = Robolectric.setupActivity(SplashScreen_Activity.class);
        assertEquals("0", AppConfig.getString("Mediation", null));
        assertEquals("0", AppConfig.getString(ConfigKeys.Ads_Show, null));
        // Nothing is started until the main looper has idled one second. After that, splash opens
        // the swipe screen and finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(SwipeScreen_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOfflineDialogContinueSettingsClose() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the splash shows a dialog. Choosing yes replaces it with a new dialog,
        // setting opens wireless settings and leaves that dialog showing, and no dismisses it and
        // finishes the splash.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreen_Activity splash = Robolectric.setupActivity(SplashScreen_Activity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(again.isShowing());
        again.findViewById(R.id.no).performClick();
        assertFalse(again.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void swipeFirstRunNeedsTickThenStoresPrivacyAndOpensPhoneEntry() {
        SwipeScreen_Activity swipe = Robolectric.setupActivity(SwipeScreen_Activity.class);
        assertEquals(View.VISIBLE, swipe.slideButton.getVisibility());
        assertEquals(View.VISIBLE, swipe.privacyCheckBox.getVisibility());
        assertEquals(View.GONE, swipe.progressBar.getVisibility());
        // The privacy text opens SettingDetailsActivity with details set to 4.
        swipe.privacyText.performClick();
        Intent privacy = shadowOf(swipe).getNextStartedActivity();
        assertEquals(SettingDetailsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("4", privacy.getStringExtra("details"));

        // The listener is called directly instead of by a drag gesture. With the box unchecked the
        // slide starts nothing and shows a toast.
        swipe.slideButton.getOnSlideCompleteListener().onSlideComplete(swipe.slideButton);
        assertNull(shadowOf(swipe).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Once the box is checked, the same slide stores Privacy as true and opens
        // EnterMobile_Activity.
        swipe.privacyCheckBox.setChecked(true);
        swipe.slideButton.getOnSlideCompleteListener().onSlideComplete(swipe.slideButton);
        assertTrue(new PrefsManager(swipe).sharedPreferences.getBoolean("Privacy", false));
        assertEquals(EnterMobile_Activity.class.getName(), shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeOnceAcceptedGoesStraightToDashboard() {
        // commit writes synchronously, so Privacy is already true when the swipe screen reads it;
        // the screen then skips its UI, opens Dashboard_Activity and finishes.
        new PrefsManager(RuntimeEnvironment.getApplication()).editor.putBoolean("Privacy", true).commit();
        SwipeScreen_Activity swipe = Robolectric.setupActivity(SwipeScreen_Activity.class);
        assertEquals(Dashboard_Activity.class.getName(), shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
        assertTrue(swipe.isFinishing());
    }
}
