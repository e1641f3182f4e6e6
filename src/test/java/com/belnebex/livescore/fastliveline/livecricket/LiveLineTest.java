/*
 * Robolectric tests cover the dashboard match list and the live-line pager under LiveLine. Their
 * data comes from a stub database file chosen through the stub.database system property, and in
 * one test from StubServer. After a test switches the file it calls goOnline, so that screens
 * which are still listening can pick up the new data. Helpers open the pager with a fixed intent
 * and wait until the live fragment or a row list has loaded before any assertion runs. The tests
 * check the tab set for each status, the live score fields, when listeners are attached, sharing,
 * back handling, scorecard, commentary and the team player screen.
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
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.Team_Player_Details;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.ConfigKeys;
import unnamed.LiveScoreFragment;
import unnamed.MatchRowsFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // System properties are shared by the whole process. Clearing stub.database here undoes
        // any file chosen by an earlier test, so each test starts on the default data.
        System.clearProperty("stub.database");
        StandIns.start(app);
    }

    /**
     * Checks the condition, then idles 20 ms between checks for at most 500 rounds, so it gives up
     * after about 10 seconds of idled time with a failed assertion.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            StandIns.idle(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The id must name a TextView inside view; if it is absent, findViewById returns null and the
     * getText call throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns just the activity, for tests that never drive the lifecycle; tests that pause and
     * resume use opened to keep the controller.
     */
    private LiveLine_Pager_Activity pager(String key, String matchKey, String status) {
        return opened(key, matchKey, status).get();
    }

    private ActivityController<LiveLine_Pager_Activity> opened(String key, String matchKey, String status) {
        // key selects the live-line node, as the CC_Multiple_LiveLine/ind-aus-t20 data in the
        // listener test shows. match_key is what the team screen receives, and status decides the
        // tab set.
        Intent intent = new Intent(app, LiveLine_Pager_Activity.class).putExtra("key", key)
                .putExtra("team1", "IND").putExtra("team2", "AUS").putExtra("team1_full", "India")
                .putExtra("team2_full", "Australia").putExtra("status", status).putExtra("match_key", matchKey)
                .putExtra("series_name", "Australia tour of India").putExtra("match_number", "3rd T20I")
                .putExtra("date", "14-Dec-2026").putExtra("type", "T20");
        return Robolectric.buildActivity(LiveLine_Pager_Activity.class, intent).setup();
    }

    private static LiveScoreFragment liveLine(LiveLine_Pager_Activity activity) throws InterruptedException {
        // Tab 1 is the live fragment. runsNeeded is checked first because the fragment's views are
        // null until its view is created; a non-empty striker name then shows that the first data
        // has arrived.
        LiveScoreFragment live = (LiveScoreFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1);
        idleUntil(() -> live.runsNeeded != null && live.strikerName.getText().length() > 0);
        return live;
    }

    private static RecyclerView rows(LiveLine_Pager_Activity activity, int tab) throws InterruptedException {
        MatchRowsFragment rows = (MatchRowsFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab);
        // Waits until the fragment has created its progress view and hidden it. The list is
        // returned even when the fragment hid it for having no rows, as in the upcoming match
        // case.
        idleUntil(() -> rows.progress != null && rows.progress.getVisibility() == View.GONE);
        return rows.list;
    }

    @Test
    public void matchListShowsSortedRowsAndOpensTheMatch() throws Exception {
        AppConfig.putString(ConfigKeys.BANNER_STATUS, "1");
        AppConfig.putString(ConfigKeys.BANNER_URL, "https://offers.example/live");
        Dashboard_LiveLine_Activity activity = Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        // Waiting for more than one child ensures both compared rows exist; the eng-nz-test match
        // appears at row 0, ahead of the IND match at row 1.
        idleUntil(() -> activity.matchList.getChildCount() > 1);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(3, activity.matchCount);
        assertEquals("ENG", text(activity.matchList.getChildAt(0), R.id.txt_team1));
        assertEquals("IND", text(activity.matchList.getChildAt(1), R.id.txt_team1));

        // Clicking row 0 must pass that match's key, match_key, full second team name and status 1
        // on to the pager.
        activity.matchList.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveLine_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("eng-nz-test", next.getStringExtra("key"));
        assertEquals("eng_nz_test_2", next.getStringExtra("match_key"));
        assertEquals("New Zealand", next.getStringExtra("team2_full"));
        assertEquals("1", next.getStringExtra("status"));

        activity.findViewById(R.id.img_banner).performClick();
        // The banner click starts an activity whose data is the configured URL.
        assertEquals(Uri.parse("https://offers.example/live"), shadowOf(activity).getNextStartedActivity().getData());
        // With an empty URL and checkActivities on, no activity matches, so the click must end in
        // the fallback toast.
        AppConfig.putString(ConfigKeys.BANNER_URL, "");
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.img_banner).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchListEmptyUnreadableAndOffline() throws Exception {
        // The first dashboard loads the default three matches and is destroyed before the database
        // file is replaced. Its count must still be 3 after goOnline, which shows that a destroyed
        // screen no longer takes updates.
        ActivityController<Dashboard_LiveLine_Activity> closed = Robolectric.buildActivity(Dashboard_LiveLine_Activity.class).setup();
        idleUntil(() -> closed.get().matchCount == 3);
        closed.pause().stop().destroy();
        File empty = File.createTempFile("database", ".json");
        // An empty CC_MatchList node is the empty-list case, distinct from a file that cannot be
        // read.
        Files.write(empty.toPath(), "{\"CC_MatchList\":{}}".getBytes());
        System.setProperty("stub.database", empty.getPath());
        FirebaseDatabase.getInstance().goOnline();
        StandIns.idle(Duration.ofMillis(200));
        assertEquals(3, closed.get().matchCount);
        // A new dashboard reading the empty file shows the placeholder image and the
        // no-live-matches text, and keeps the banner hidden.
        Dashboard_LiveLine_Activity activity = Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.noDataImage.getVisibility());
        assertEquals("No live matches right now", activity.dataText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.img_banner).getVisibility());

        // Pointing the property at a file that does not exist makes the read fail. The dashboard
        // then shows a could-not-be-read message in dataText instead of the empty-list text.
        System.setProperty("stub.database", new File(empty.getParent(), "missing.json").getPath());
        Dashboard_LiveLine_Activity unreadable = Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        idleUntil(() -> unreadable.progressBar.getVisibility() == View.GONE);
        assertTrue(unreadable.dataText.getText().toString().contains("could not be read"));

        // With no active network the dashboard only shows its connection toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(Dashboard_LiveLine_Activity.class);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerTabsFollowTheStatus() {
        // Status 1 gives four tabs and opens on Live Match, while status 2 opens on Scorecard.
        // Status 0, an upcoming match, gives three tabs with Commentary last and stays on tab 0.
        LiveLine_Pager_Activity live = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        assertEquals(4, live.tabLayout.getTabCount());
        assertEquals("Live Match", live.tabLayout.getTabAt(live.viewPager.getCurrentItem()).getText().toString());
        LiveLine_Pager_Activity finished = pager("ind-aus-t20", "ind_aus_t20_3", "2");
        assertEquals("Scorecard", finished.tabLayout.getTabAt(finished.viewPager.getCurrentItem()).getText().toString());
        LiveLine_Pager_Activity upcoming = pager("pak-sa-odi", "pak_sa_odi_1", "0");
        assertEquals(3, upcoming.tabLayout.getTabCount());
        assertEquals("Commentary", upcoming.tabLayout.getTabAt(2).getText().toString());
        assertEquals(0, upcoming.viewPager.getCurrentItem());
    }

    @Test
    public void screenshotIsSharedThroughTheDialog() throws Exception {
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        // screenShotView is assigned only after the live view is built, so it is polled before the
        // click.
        idleUntil(() -> activity.screenShotView != null);
        activity.screenShotView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_screenshot_share_whatsapp).performClick();
        assertFalse(dialog.isShowing());
        // The share goes through ACTION_CHOOSER. The wrapped send targets the chosen package and
        // streams the image through a content URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(new File(activity.getExternalCacheDir(), "my_images/Image_123.png").length() > 0);
    }

    @Test
    public void backAsksWhileTheLiveViewShows() throws Exception {
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        // Waiting for the live view first means back is handled by the exit dialog: cancel keeps
        // the activity, and ok finishes it.
        liveLine(activity);
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.txt_exit_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit_ok).performClick();
        assertTrue(activity.isFinishing());

        // After closeImage has closed the live view, back no longer asks and finishes the activity
        // at once.
        LiveLine_Pager_Activity closed = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        liveLine(closed).closeImage.performClick();
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void liveLineFillsTheFieldsOfItsKeyAndPolls() throws Exception {
        // All values checked below come from the stub data for key ind-aus-t20. Ball 4 and ball 5
        // must get the wicket and wide drawables, and the speech engine must already have spoken
        // "4 Runs".
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        LiveScoreFragment live = liveLine(activity);
        assertEquals("India need 61 runs in 45 balls", live.headerText.getText().toString());
        assertEquals("3rd T20I, Sydney Cricket Ground", live.venuDetails.getText().toString());
        assertEquals("61 Runs needed in 45 Balls", live.runsNeeded.getText().toString());
        assertEquals("V Kohli", live.strikerName.getText().toString());
        assertEquals("152.0", live.batsmanSr.getText().toString());
        assertEquals("C.RR 9.60", live.crr.getText().toString());
        assertEquals("45", live.marketValueTeamA.getText().toString());
        assertEquals("India", live.favouriteTeam.getText().toString());
        // A T20 match keeps the test-match rate layout hidden; the test-match case below checks
        // the opposite.
        assertEquals(View.GONE, live.testRateLayout.getVisibility());
        assertEquals(R.drawable.ic_w, shadowOf(live.ball4.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_wd, shadowOf(live.ball5.getBackground()).getCreatedFromResId());
        assertTrue(shadowOf(live.tts).getSpokenTextList().contains("4 Runs"));

        // Blanking the shown value and waiting for "4 Runs" to reappear shows that the fragment
        // keeps polling and refills the field.
        live.valueToDisplay.setText("");
        idleUntil(() -> live.valueToDisplay.getText().toString().equals("4 Runs"));
    }

    @Test
    public void liveLineListensOnlyWhileShown() throws Exception {
        ActivityController<LiveLine_Pager_Activity> controller = opened("ind-aus-t20", "ind_aus_t20_3", "1");
        LiveScoreFragment live = liveLine(controller.get());
        // Pausing before switching the file means the header must stay as it was through goOnline.
        // Only after resume may "Innings break" appear, so the listener has to come off on pause
        // and go back on when the screen is resumed.
        controller.pause();
        File changed = File.createTempFile("database", ".json");
        Files.write(changed.toPath(), "{\"CC_Multiple_LiveLine\":{\"ind-aus-t20\":{\"header\":\"Innings break\"}}}".getBytes());
        System.setProperty("stub.database", changed.getPath());
        FirebaseDatabase.getInstance().goOnline();
        StandIns.idle(Duration.ofMillis(200));
        assertEquals("India need 61 runs in 45 balls", live.headerText.getText().toString());
        controller.resume();
        idleUntil(() -> live.headerText.getText().toString().equals("Innings break"));
    }

    @Test
    public void scoreWithoutANumberBlanksOnlyTheTarget() throws Exception {
        File dir = Files.createTempDirectory("liveline").toFile();
        // The path is relative to the working directory the tests run from. The copied server data
        // has 120/3 replaced by text, so no target can be worked out from it.
        String data = new String(Files.readAllBytes(new File("stubs/data/liveline-server.json").toPath()));
        Files.write(new File(dir, "liveline-server.json").toPath(), data.replace("120/3", "Yet to bat").getBytes());
        StubServer.start(dir);
        LiveScoreFragment live = liveLine(pager("ind-aus-t20", "ind_aus_t20_3", "1"));
        // runsNeeded must be blank while other fields, such as the bowler, still fill, so a score
        // without a number blanks only the target.
        assertEquals("", live.runsNeeded.getText().toString());
        assertEquals("M Starc", live.bowlerName.getText().toString());
    }

    @Test
    public void testMatchShowsItsRatesAndNoTarget() throws Exception {
        // A test match shows the test rate layout and hides the market rate. It also leaves the
        // target blank, because a test has no chase line.
        LiveScoreFragment live = liveLine(pager("eng-nz-test", "eng_nz_test_2", "1"));
        assertEquals(View.VISIBLE, live.testRateLayout.getVisibility());
        assertEquals(View.GONE, live.marketRate.getVisibility());
        assertEquals("210", live.test_team2rate1.getText().toString());
        assertEquals("Draw", live.testdraw.getText().toString());
        assertEquals("", live.runsNeeded.getText().toString());
    }

    @Test
    public void liveLineSwitchesAndButtons() throws Exception {
        // The banner flags are set so that bannerLayout has a URL to open later in this test.
        AppConfig.putString(ConfigKeys.BANNER_STATUS, "1");
        AppConfig.putString(ConfigKeys.BANNER_URL, "https://offers.example/live");
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        LiveScoreFragment live = liveLine(activity);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion. switchSound turns commentary audio off and mutes speech,
        // and imgCommentarySound turns it back on.
        live.switchSound.performClick();
        assertFalse(AppConfig.getBoolean("ComentryAudio", true));
        assertTrue(live.muteTts);
        live.imgCommentarySound.performClick();
        assertTrue(AppConfig.getBoolean("ComentryAudio", false));
        live.switchMarketSound.performClick();
        assertFalse(AppConfig.getBoolean("MarketAudio", true));
        assertFalse(live.media);

        // switchArrowLayout reveals switchLayout, and ballByballButton moves the pager to tab 3.
        live.switchArrowLayout.performClick();
        assertEquals(View.VISIBLE, live.switchLayout.getVisibility());
        live.ballByballButton.performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        live.bannerLayout.performClick();
        assertEquals(Uri.parse("https://offers.example/live"), shadowOf(activity).getNextStartedActivity().getData());

        // Blanking the striker and pressing refresh must fetch again and restore the name.
        live.strikerName.setText("");
        live.rootView.findViewById(R.id.img_refresh).performClick();
        idleUntil(() -> live.strikerName.getText().toString().equals("V Kohli"));
    }

    @Test
    public void scorecardAndCommentaryOfTheMatchKey() throws Exception {
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        // Tab 2 is the scorecard, whose first row is titled with the team and score. Tab 3 is the
        // commentary, whose first row starts with 12.3.
        RecyclerView scorecard = rows(activity, 2);
        assertEquals("Australia  180/6 (20.0)", text(scorecard.getChildAt(0), R.id.txt_title));
        RecyclerView commentary = rows(activity, 3);
        assertEquals("12.3", text(commentary.getChildAt(0), R.id.txt_col1));

        // For an upcoming match the scorecard list is hidden. The empty message sits in the list's
        // parent, which is why the text is read from there.
        LiveLine_Pager_Activity upcoming = pager("pak-sa-odi", "pak_sa_odi_1", "0");
        RecyclerView none = rows(upcoming, 2);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals("The match has not started yet", text((View) none.getParent(), R.id.txt_empty));
    }

    @Test
    public void teamNameOpensItsPlayers() throws Exception {
        LiveLine_Pager_Activity activity = pager("ind-aus-t20", "ind_aus_t20_3", "1");
        // Clicking the second team in the info tab must pass team2, the match_key and the first
        // team's name on to the player screen.
        View info = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0).getView();
        info.findViewById(R.id.txt_team2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("team2", next.getStringExtra("team"));
        assertEquals("ind_aus_t20_3", next.getStringExtra("match_key"));
        assertEquals("India", next.getStringExtra("team1_name"));

        // Started from that intent, Team_Player_Details opens on tab 1, which is Australia, and
        // fills it with four players.
        Team_Player_Details players = Robolectric.buildActivity(Team_Player_Details.class, next).setup().get();
        assertEquals(1, players.viewPager.getCurrentItem());
        assertEquals("Australia", players.tabLayout.getTabAt(1).getText().toString());
        MatchRowsFragment team2 = (MatchRowsFragment) ((FragmentPagerAdapter) players.viewPager.getAdapter()).getItem(1);
        idleUntil(() -> team2.list != null && team2.list.getChildCount() == 4);
        assertEquals("David Warner", text(team2.list.getChildAt(0), R.id.txt_title));
    }
}
