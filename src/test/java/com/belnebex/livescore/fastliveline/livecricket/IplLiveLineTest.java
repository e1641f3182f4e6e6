/*
 * Robolectric tests drive the live-line screens under IPL_LiveLine: the dashboard match list, the
 * match pager with its info, live and scorecard tabs, the screenshot share dialog and the session
 * odds pager. The screens fill in their data asynchronously, so each test starts an activity and
 * then polls with idleUntil while StandIns.idle advances time. Data comes from whatever
 * StandIns.start sets up, unless a test passes its own JSON body to serve to get empty or broken
 * responses. Tests also read and write the static stores MatchDataStore and AppConfig directly, so
 * some assertions depend on state the screens leave there.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Session_Pager_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.LiveScoreFragment;
import unnamed.MatchDataStore;
import unnamed.MatchRowsFragment;

/**
 * RobolectricTestRunner runs the activities on a simulated Android framework inside the JVM, and
 * that is what makes shadowOf, ShadowToast, ShadowDialog and ShadowLog usable in these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class IplLiveLineTest {
    private Application app;

    @Before
    public void start() {
        // This runs before every test, so each test starts from the current application and a
        // fresh StandIns setup; tests that call serve swap in their own data afterwards.
        app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
    }

    /**
     * Checks the condition, then idles 20 ms between checks for at most 500 rounds, which is about
     * 10 seconds of idled time, before the final assertTrue fails the test. A condition that is
     * already true returns at once without any idling.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            StandIns.idle(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View view, int id) {
        // Casts the found view to TextView, so the id must name a TextView inside view. An id that
        // is absent makes findViewById return null, and the getText call then throws.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Serves only the given data for the rest of the test. */
    private static void serve(String json) throws Exception {
        // Each call gets a new temporary directory, so one body never sits beside an earlier one.
        // The body is written as data.json, and that directory is what StubServer.start receives.
        File dir = Files.createTempDirectory("ipl").toFile();
        Files.write(new File(dir, "data.json").toPath(), json.getBytes());
        StubServer.start(dir);
    }

    private Dashboard_LiveLine_Activity listed() throws InterruptedException {
        Dashboard_LiveLine_Activity activity = Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        // A GONE progress bar is the sign that loading ended, whether it succeeded, came back
        // empty or failed, so the empty and failure cases can use this helper too.
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private Intent pagerIntent(String key, String status, String from) {
        // Builds the extras the pager reads. Only match_key, status and from change between tests,
        // and the extra name vanue is spelled as the screen reads it.
        return new Intent(app, LiveLine_Pager_Activity.class).putExtra("match_key", key).putExtra("title", "12th Match")
                .putExtra("series_name", "Indian Premier League 2026").putExtra("date", "2026-04-14 19:30")
                .putExtra("type", "T20").putExtra("team1_full", "Mumbai Indians").putExtra("team2_full", "Chennai Super Kings")
                .putExtra("vanue", "Wankhede Stadium, Mumbai").putExtra("status", status).putExtra("from", from);
    }

    private LiveLine_Pager_Activity pager(Intent intent) {
        // setup() runs create, start and resume, so the tabs and the first fragment views exist by
        // the time this returns.
        return Robolectric.buildActivity(LiveLine_Pager_Activity.class, intent).setup().get();
    }

    @Test
    public void matchListFillsTheStoreAndOpensTheMatch() throws Exception {
        // Both ad flags are switched on first so that the dashboard shows the quiz button and the
        // banner. The empty-list test checks that both stay hidden when there are no matches.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        AppConfig.putString("AD_QUREKA", "https://quiz.example/play");
        AppConfig.putString("banner_ad_status", "1");
        AppConfig.putString("banner_url", "https://t.me/livecricket");
        Dashboard_LiveLine_Activity activity = listed();
        // More than one child means the row at index 1 has been laid out. By then the store holds
        // three matches, with rcb-kkr-11 first.
        idleUntil(() -> activity.matchList.getChildCount() > 1);
        assertEquals(3, MatchDataStore.matches.size());
        assertEquals("rcb-kkr-11", MatchDataStore.matches.get(0).getKey());
        View live = activity.matchList.getChildAt(1);
        assertEquals("MI", text(live, R.id.txt_team1));
        assertEquals("Live", text(live, R.id.txt_status));
        assertEquals("Indian Premier League 2026, 12th Match", text(live, R.id.txt_series));

        // Clicking the live row must pass that match's key and venue to the pager, along with the
        // origin all_match.
        live.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveLine_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("mi-csk-12", next.getStringExtra("match_key"));
        assertEquals("Wankhede Stadium, Mumbai", next.getStringExtra("vanue"));
        assertEquals("all_match", next.getStringExtra("from"));

        assertEquals(View.VISIBLE, activity.qurekaButton.getVisibility());
        activity.qurekaButton.performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        // The quiz opens in one specific browser package, with the configured URL as its data.
        assertEquals("com.android.chrome", quiz.getPackage());
        assertEquals("https://quiz.example/play", quiz.getDataString());
        activity.findViewById(R.id.img_banner).performClick();
        assertEquals("org.telegram.messenger", shadowOf(activity).getNextStartedActivity().getPackage());
        // Clearing the banner URL and turning on checkActivities means the next click finds no
        // activity to handle it. The screen must then show its fallback toast instead of crashing.
        AppConfig.putString("banner_url", "");
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.img_banner).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchListEmptyFailedAndOffline() throws Exception {
        // A well-formed body with an empty data array drives the empty state: the placeholder
        // image and text appear, and both ad views stay hidden.
        serve("{\"liveline.example\": {\"api\": {\"values\": {\"LiveLine\": {\"data\": []}}}}}");
        Dashboard_LiveLine_Activity empty = listed();
        assertEquals(View.VISIBLE, empty.noDataImage.getVisibility());
        assertEquals(View.VISIBLE, empty.dataText.getVisibility());
        assertEquals(View.GONE, empty.qurekaButton.getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.img_banner).getVisibility());

        // An empty JSON object lacks the expected path, and the dashboard treats that as a load
        // failure, reported through a toast.
        serve("{}");
        listed();
        assertEquals("Could not load, please try again", ShadowToast.getTextOfLatestToast());

        // With no active network the dashboard shows its connection toast straight away, so the
        // test does not wait for loading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerTabsFollowFromAndStatus() throws Exception {
        // A match with status 1 opened from all_match gives three tabs and opens on the Live tab.
        // The first FirebaseAnalytics log line names the fragment that was selected.
        LiveLine_Pager_Activity live = pager(pagerIntent("mi-csk-12", "1", "all_match"));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) live.viewPager.getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Live", tabs.getPageTitle(live.viewPager.getCurrentItem()));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("btn_LPA_LiveDetailFragment"));
        // The info fragment already has a view because setup resumed the activity, so its fields
        // can be read without waiting.
        View info = tabs.getItem(0).getView();
        assertEquals("12th Match", text(info, R.id.txt_match_number));
        assertEquals("Live", text(info, R.id.txt_status));
        LiveScoreFragment line = (LiveScoreFragment) tabs.getItem(1);
        // The null check is needed because strikerName is only assigned once the fragment's view
        // has been created.
        idleUntil(() -> line.strikerName != null && line.strikerName.getText().toString().equals("S Yadav"));
        assertEquals("MI need 38 runs in 24 balls", line.headerText.getText().toString());
        MatchRowsFragment scorecard = (MatchRowsFragment) tabs.getItem(2);
        idleUntil(() -> scorecard.list.getChildCount() > 0);
        assertEquals("Chennai Super Kings  176/5 (20.0)", text(scorecard.list.getChildAt(0), R.id.txt_title));

        // A finished match (status 2) opened from series shows only two tabs and starts on the
        // Scorecard tab.
        LiveLine_Pager_Activity finished = pager(pagerIntent("rcb-kkr-11", "2", "series"));
        assertEquals(2, finished.viewPager.getAdapter().getCount());
        assertEquals("Scorecard", finished.viewPager.getAdapter().getPageTitle(finished.viewPager.getCurrentItem()));
    }

    @Test
    public void screenshotIsSharedThroughTheDialog() throws Exception {
        LiveLine_Pager_Activity activity = pager(pagerIntent("rcb-kkr-11", "2", "all_match"));
        // The screenshot icon opens a share dialog. Picking a target dismisses the dialog and
        // starts an activity whose EXTRA_INTENT is a PNG send addressed to that package.
        activity.findViewById(R.id.ic_screenshot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_screenshot_share_telegram).performClick();
        assertFalse(dialog.isShowing());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.telegram.messenger", send.getPackage());
        assertEquals("image/png", send.getType());
        // The captured image must also have been written, and be non-empty, under my_images in the
        // external cache directory.
        assertTrue(new File(activity.getExternalCacheDir(), "my_images/Image_123.png").length() > 0);

        // Cancel closes the second dialog without starting anything, so no activity is queued
        // after it.
        activity.findViewById(R.id.ic_screenshot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_screenshot_share_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sessionOddsSplitIntoInnings() throws Exception {
        // The session pager reads the match from the extra named key, not match_key as
        // LiveLine_Pager_Activity does.
        Intent intent = new Intent(app, Session_Pager_Activity.class).putExtra("key", "mi-csk-12");
        Session_Pager_Activity activity = Robolectric.buildActivity(Session_Pager_Activity.class, intent).setup().get();
        // The adapter is only set after the odds load, so its presence is the sign of readiness.
        // By then the rows have been split into three for inning 1 and two for inning 2.
        idleUntil(() -> activity.viewPager.getAdapter() != null);
        assertEquals(3, activity.inning1Data.size());
        assertEquals(2, activity.inning2Data.size());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        assertEquals("Inning 2", pages.getPageTitle(1));
        // The extra 100 ms lets the first page's RecyclerView lay out its rows before they are
        // counted; four children are expected for that page.
        StandIns.idle(Duration.ofMillis(100));
        RecyclerView inning1 = pages.getItem(0).getView().findViewById(R.id.rv_rows);
        assertEquals(4, inning1.getChildCount());
        assertEquals("52", text(inning1.getChildAt(1), R.id.txt_col1));

        // With an empty body the session request fails. The toast for that failure arrives
        // asynchronously, so the test polls for it.
        serve("{}");
        Robolectric.buildActivity(Session_Pager_Activity.class, intent).setup();
        idleUntil(() -> "Could not load the session odds".equals(ShadowToast.getTextOfLatestToast()));
    }
}
