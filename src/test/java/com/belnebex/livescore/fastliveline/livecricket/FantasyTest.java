/*
 * Robolectric tests of the fantasy screens: Team_Fantasy's match list, Fatansy_match_info's team
 * counts for each kind, and Fantasy_team_info's team list. setUp calls StandIns.start before each
 * test. Data loads asynchronously, so tests wait with await until an adapter or text appears, then
 * lay out rows by hand, click them, and read the started intents back from the activity's shadow.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static com.belnebex.livescore.fastliveline.livecricket.StandIns.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Fantasy_team_info;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Fatansy_match_info;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Team_Fantasy;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FantasyTest {

    @Before
    public void setUp() {
        StandIns.start(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out as on screen and returns its row at the position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates child rows only during layout, so it is measured exactly at 1080 by
        // 4000 pixels first; getChildAt then matches the adapter position only while the list is
        // unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /**
     * Pulls the screen's swipe-to-refresh: SwipeRefreshLayout calls its listener when its spinner's
     * animation ends, which Robolectric does not report to the view, so the listener is called here.
     */
    private static void pull(Activity activity, int swipeId) throws Exception {
        // Reads the private mListener field by reflection, so a rename in the library makes this
        // throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(swipeId))).onRefresh();
    }

    private static <T extends Activity> T start(Class<T> type, String matchId, String teamType) {
        // The detail screens read match_id and team_type from the intent; a null teamType is
        // stored as a null extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("match_id", matchId).putExtra("team_type", teamType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void matchListShowsMatchesAndOpensOne() throws InterruptedException {
        Team_Fantasy a = Robolectric.setupActivity(Team_Fantasy.class);
        // With none of their settings put in this test, qurekaButton and the banner start hidden.
        assertEquals(View.GONE, a.qurekaButton.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img_banner).getVisibility());
        // await blocks until the condition holds, so the checks below run after the match list is
        // bound.
        await(() -> a.adapter != null);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(2, a.adapter.getItemCount());
        // getSpanSize(1) returning 1 means a match row takes a single span of the grid.
        assertEquals(1, a.layoutManager.getSpanSizeLookup().getSpanSize(1));
        View second = row(a.recyclerView, 1);
        // Row 1 is the second match, and clicking it must open Fatansy_match_info with match_id
        // 102.
        assertEquals("Match 13", text(second, R.id.fantasy_match_name));
        assertEquals("Royal Challengers Bangalore", text(second, R.id.fantasy_team1));
        assertEquals("13 Apr 2024, 3:30 PM", text(second, R.id.fantasy_match_time));
        second.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Fatansy_match_info.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("match_id"));
    }

    @Test
    public void failedMatchListHidesSpinnerAndSaysSo() throws InterruptedException {
        StubServer.start(new File("stubs/data/missing.json")); // no data: the stand-in answers 500
        Team_Fantasy a = Robolectric.setupActivity(Team_Fantasy.class);
        await(() -> a.progressBar.getVisibility() == View.GONE);
        // Restores the normal data directory before asserting, so a failed assertion here cannot
        // leave StubServer pointed at the missing file.
        StubServer.start(new File("stubs/data"));
        assertEquals("Could not load, please try again", ShadowToast.getTextOfLatestToast());
        // On failure the spinner hides, a retry toast shows and no adapter is ever bound.
        assertNull(a.adapter);
    }

    @Test
    public void qurekaAndBannerFollowTheirSettings() {
        // Switches both features on: qurekaButton opens the AD_QUREKA address and img_banner opens
        // banner_url.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        AppConfig.putString("AD_QUREKA", "https://quiz.example/play");
        AppConfig.putString("banner_ad_status", "1");
        AppConfig.putString("banner_url", "https://sponsor.example/offer");
        Team_Fantasy a = Robolectric.setupActivity(Team_Fantasy.class);
        a.qurekaButton.performClick();
        Intent quiz = shadowOf(a).getNextStartedActivity();
        // The quiz link is tied to a browser package, while the banner links below leave the
        // package unset so any handler may open them.
        assertEquals("com.android.chrome", quiz.getPackage());
        assertEquals("https://quiz.example/play", quiz.getDataString());
        for (Activity screen : new Activity[]{a, start(Fatansy_match_info.class, "101", null), start(Fantasy_team_info.class, "101", "pro")}) {
            View banner = screen.findViewById(R.id.img_banner);
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertNull(link.getPackage());
            assertEquals("https://sponsor.example/offer", link.getDataString());
        }
        AppConfig.putString("banner_url", "");
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when nothing
        // resolves an intent, so the browser-bound quiz link and the now empty banner link both
        // fail, and each click shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowToast.reset();
        a.qurekaButton.performClick();
        a.findViewById(R.id.img_banner).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchInfoCountsEachKindAndOpensItsTeams() throws Exception {
        Fatansy_match_info a = start(Fatansy_match_info.class, "101", null);
        // Each count reads "Team" for 1 and "Teams" for 2 or 3; for match 101 pro has 3, h2h 1,
        // final 2 and prelineup 1.
        await(() -> !text(a.proCard.getRootView(), R.id.matchInfoTeamsVs).isEmpty());
        View root = a.proCard.getRootView();
        assertEquals("Chennai Super Kings vs Mumbai Indians", text(root, R.id.matchInfoTeamsVs));
        assertEquals("12 Apr 2024, 7:30 PM", text(root, R.id.matchInfoDateTime));
        assertEquals("3 Teams", text(root, R.id.matchInfoProTeamCount));
        assertEquals("1 Team", text(root, R.id.matchInfoH2hTeamCount));
        assertEquals("2 Teams", text(root, R.id.matchInfoFinalTeamCount));
        assertEquals("1 Team", text(root, R.id.matchInfoprelineupTeamCount));
        assertEquals("Toss: 7:00 PM, Start: 7:30 PM", text(root, R.id.matchInfoScheduleText));
        // types[i] is the team_type that cards[i] must pass, so both arrays keep the same order.
        String[] types = {"pro", "h2h", "final", "prelineup"};
        View[] cards = {a.proCard, a.h2hCard, a.finalCard, a.prelineupCard};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Fantasy_team_info.class.getName(), next.getComponent().getClassName());
            assertEquals("101", next.getStringExtra("match_id"));
            assertEquals(types[i], next.getStringExtra("team_type"));
        }
        ((TextView) root.findViewById(R.id.matchInfoTeamsVs)).setText("");
        pull(a, R.id.matchInfoSwipe);
        await(() -> !text(root, R.id.matchInfoTeamsVs).isEmpty());

        Fatansy_match_info b = start(Fatansy_match_info.class, "102", null);
        // For match 102 only the pro and prelineup cards show; the h2h, final and schedule cards
        // stay hidden.
        await(() -> b.proCard.getVisibility() == View.VISIBLE);
        assertEquals("1 Team", text(b.proCard, R.id.matchInfoProTeamCount));
        assertEquals("2 Teams", text(b.prelineupCard, R.id.matchInfoprelineupTeamCount));
        assertEquals(View.GONE, b.h2hCard.getVisibility());
        assertEquals(View.GONE, b.finalCard.getVisibility());
        assertEquals(View.GONE, b.scheduleCard.getVisibility());
    }

    @Test
    public void teamInfoShowsItsKindsImagesAndRefreshKeepsThem() throws Exception {
        Fantasy_team_info a = start(Fantasy_team_info.class, "101", "final");
        // team_type "final" shows only the final header and hides the about box.
        assertEquals(View.VISIBLE, a.findViewById(R.id.teamInfoHeaderFinal).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.teamInfoHeaderPro).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.matchInfoAboutBox).getVisibility());
        await(() -> a.teamAdapter != null);
        assertEquals(2, a.teamAdapter.getItemCount());
        assertEquals(1, a.layoutManager.getSpanSizeLookup().getSpanSize(1));
        // Teams are numbered from 1, so row 1 reads "Team 2".
        assertEquals("Team 2", text(row(a.recyclerView, 1), R.id.fantasy_team_number));
        // Keeping the first adapter lets the await detect the refresh as a new adapter instance
        // that holds the same 2 teams.
        RecyclerView.Adapter<?> first = a.teamAdapter;
        pull(a, R.id.teamInfoSwipe);
        await(() -> a.teamAdapter != first);
        assertEquals(2, a.teamAdapter.getItemCount());

        Fantasy_team_info b = start(Fantasy_team_info.class, "102", "h2h");
        await(() -> b.teamAdapter != null);
        // Match 102 with h2h binds an adapter with zero items rather than leaving teamAdapter
        // null.
        assertEquals(0, b.teamAdapter.getItemCount());
    }
}
