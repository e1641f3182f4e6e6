/*
 * Robolectric tests of Dashboard_Activity. Each test builds the activity with start, drives its
 * drawer, home entries, toolbar and dialogs directly, then checks the fragment in content_frame,
 * the intents started, the dialogs and toasts shown, the logs written or the stored settings.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Setting_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.HomeFragment;
import com.belnebex.livescore.fastliveline.livecricket.News.Activities.News_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.Series_List_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Result_Pager;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Upcoming_Pager;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The store listing address that both the drawer's share text and its rate intent are checked
     * against.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.belnebex.livescore.fastliveline.livecricket";

    private Dashboard_Activity start() {
        // setup() takes the activity through create, start, resume and visible; idling the main
        // looper then runs posted work such as fragment transactions before any assertion.
        Dashboard_Activity activity = Robolectric.buildActivity(Dashboard_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private Fragment content(Dashboard_Activity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Clicks the drawer row the way a user would, with a row view built by the adapter, and
     * returns the next started activity, or null when the click only changed the fragment.
     */
    private Intent clickDrawer(Dashboard_Activity a, int position) {
        ListAdapter adapter = a.drawerList.getAdapter();
        a.drawerList.performItemClick(adapter.getView(position, null, a.drawerList), position, adapter.getItemId(position));
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void titleDrawerAndHome() {
        Dashboard_Activity a = start();
        assertEquals("CRIC CHAMP", a.toolbar.getTitle().toString());
        List<String> items = new ArrayList<>();
        for (int i = 0; i < a.drawerList.getAdapter().getCount(); i++) {
            items.add(((TextView) a.drawerList.getAdapter().getView(i, null, a.drawerList)
                    .findViewById(R.id.drawer_item_title)).getText().toString());
        }
        // The order matters: drawerItemActions clicks rows 0 to 3 by position and expects these
        // four actions.
        assertEquals(Arrays.asList("Home", "Privacy Policy", "Share", "Rate"), items);
        assertTrue(content(a) instanceof HomeFragment);
    }

    @Test
    public void drawerItemActions() {
        Dashboard_Activity a = start();
        Fragment first = content(a);
        // Row 0 starts nothing and places a new HomeFragment, which assertNotSame proves is a
        // fresh instance.
        assertNull(clickDrawer(a, 0));
        assertTrue(content(a) instanceof HomeFragment);
        assertNotSame(first, content(a));

        // Rows 1 to 3 each start one intent: details for the settings screen, a chooser wrapping
        // an ACTION_SEND whose text ends with STORE, and a VIEW of STORE.
        Intent privacy = clickDrawer(a, 1);
        assertEquals(SettingDetailsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("4", privacy.getStringExtra("details"));

        Intent share = clickDrawer(a, 2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        Intent rate = clickDrawer(a, 3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        Dashboard_Activity a = start();
        View home = content(a).requireView();
        // Each pair is a home view id and the activity its click must start, so a new home entry
        // needs a new pair here.
        Object[][] entries = {{R.id.home_live_line, Dashboard_LiveLine_Activity.class}, {R.id.home_news, News_Pager_Activity.class},
                {R.id.home_teams, TeamList_Activity.class}, {R.id.home_players, Top_Player_Activity.class},
                {R.id.home_series, Series_List_Activity.class},
                {R.id.home_upcoming, Activity_Upcoming_Pager.class}, {R.id.home_results, Activity_Result_Pager.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the intent from its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void settingsIconOpensSettings() {
        Dashboard_Activity a = start();
        ImageView icon = (ImageView) a.toolbar.getMenu().findItem(R.id.setting).getActionView();
        // The icon is checked by its source resource id, read from the drawable's shadow, rather
        // than by pixels.
        assertEquals(R.drawable.ic_toolbar_setting, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals(Setting_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialog() {
        Dashboard_Activity a = start();
        // Back does not finish at once: it shows exitDialog, and cancel only dismisses it.
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(a.exitDialog, dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_exit_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Gives the package manager an activity that handles a text/plain ACTION_SEND, so the exit
        // dialog's share entry has a handler to find.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "org.example.share";
        sharer.activityInfo.name = "org.example.share.Share";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        // The clicks below go to the dialog captured on the first press, so this relies on back
        // showing that same dialog again.
        a.onBackPressed();
        dialog.findViewById(R.id.txt_share_app).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.txt_exit_ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsPreloadAtMostOncePerDay() {
        // Uses the same dd-MMM-yyyy pattern as the stored ad_date value, so the checks below
        // compare day strings.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        start();
        assertEquals(1, ShadowLog.getLogsForTag("AdPreloader").size());
        assertEquals(today, AppConfig.getString("ad_date", ""));

        // A second launch on the same day adds no AdPreloader log, even with "ad_data" set.
        AppConfig.putString("ad_data", "loaded");
        start();
        assertEquals(1, ShadowLog.getLogsForTag("AdPreloader").size());

        // An older ad_date makes the next launch preload again and write today back into ad_date.
        AppConfig.putString("ad_date", "01-Jan-2020");
        start();
        assertEquals(2, ShadowLog.getLogsForTag("AdPreloader").size());
        assertEquals(today, AppConfig.getString("ad_date", ""));
    }

    @Test
    public void tokenFetchedOnlyWhenApiKeyEmpty() {
        // Runs AsyncTask work inline, so the token fetch completes inside start() and the stored
        // key can be read at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("GCM", Context.MODE_PRIVATE).getString("api_key", "");
        assertFalse(token.isEmpty());

        // commit writes synchronously, so the next launch sees a non-empty key and must leave it
        // as it is.
        RuntimeEnvironment.getApplication().getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", "kept").commit();
        start();
        assertEquals("kept", RuntimeEnvironment.getApplication().getSharedPreferences("GCM", Context.MODE_PRIVATE).getString("api_key", ""));
    }

    @Test
    public void offlineShowsDialogInsteadOfHome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Dashboard_Activity a = start();
        // Offline, nothing is placed in content_frame; a toast and a dialog appear instead, and
        // the dialog's no button finishes the activity.
        assertNull(content(a));
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertTrue(a.isFinishing());
    }
}
