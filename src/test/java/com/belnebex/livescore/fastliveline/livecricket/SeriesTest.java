/*
 * Robolectric tests for two series flows: the BrowseSeries list and pager, and the
 * IPL_BrowseSeries list and pager, whose classes share simple names. A series list row passes
 * series_id to its pager. The pager shows a matches page and adds a point-table tab only when the
 * table has rows. A match row opens LiveLine2_Pager_Activity with the match key and number.
 * StandIns.start runs before each test, await polls for the asynchronous loads, and rows collects
 * the given text from each list row.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static com.belnebex.livescore.fastliveline.livecricket.StandIns.await;
import static com.belnebex.livescore.fastliveline.livecricket.StandIns.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.SeriesMatch_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.Series_List_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Kept as class constants because the imported BrowseSeries classes already use the same
     * simple names.
     */
    private static final Class<com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.Series_List_Activity> IPL_LIST =
            com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.Series_List_Activity.class;
    private static final Class<com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity> IPL_PAGER =
            com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity.class;

    @Before
    public void setUp() {
        StandIns.start(RuntimeEnvironment.getApplication());
    }

    /** Taps the list's row and returns the screen it started. */
    private static Intent tap(Activity activity, RecyclerView list, int row) {
        // The index refers to laid-out children, so the row must already be on screen.
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, String seriesId) {
        // The Intent carries only series_id; Robolectric builds the activity from it.
        return Robolectric.buildActivity(screen, new Intent().putExtra("series_id", seriesId)).setup().get();
    }

    /** The view of the pager's page, once made. */
    private static View page(ViewPager pager, int index) throws InterruptedException {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The page fragment's view exists only after the pager has created it, so this waits for
        // it.
        await(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void seriesListOpensTheTappedSeries() throws InterruptedException {
        // Turns the banner on through the ConfigKeys constant before the list screen is built.
        AppConfig.putString(ConfigKeys.BANNER_STATUS, "1");
        Series_List_Activity a = Robolectric.buildActivity(Series_List_Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_banner).getVisibility());
        // The adapter is assigned once the series have loaded; by then the loading layout is gone.
        await(() -> a.adapter != null);
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
        assertEquals(List.of("Australia tour of India T20I", "T20 Tri-Series 2024"), rows(a.seriesRecycler, R.id.series_name));
        // Tapping the second row opens the pager for that series' id.
        Intent next = tap(a, a.seriesRecycler, 1);
        assertEquals(SeriesMatch_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("t20_tri_2024", next.getStringExtra("series_id"));
    }

    @Test
    public void seriesPagerShowsMatchesAndThePointTableOnlyWhenItHasRows() throws InterruptedException {
        SeriesMatch_Pager_Activity a = open(SeriesMatch_Pager_Activity.class, "t20_tri_2024");
        // This test leaves the banner status unset, so the pager's banner is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.img_banner).getVisibility());
        await(() -> a.viewPager.getAdapter() != null);
        // This series has point-table rows, so the app bar and the second tab are shown.
        assertEquals(View.VISIBLE, a.appBar.getVisibility());
        assertEquals("Point Table", a.tabLayout.getTabAt(1).getText());
        ViewGroup table = page(a.viewPager, 1).findViewById(R.id.stats_table);
        // The table holds 4 child rows, and the first cell of child 1 names South Africa.
        assertEquals(4, table.getChildCount());
        assertEquals("South Africa", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0)).getText().toString());
        RecyclerView matches = page(a.viewPager, 0).findViewById(R.id.rv_team_matches);
        assertEquals(List.of("Pakistan vs South Africa", "New Zealand vs Pakistan"), rows(matches, R.id.match_teams));
        // The first match row passes its key and match number to the live-line screen.
        Intent next = tap(a, matches, 0);
        assertEquals(LiveLine2_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("pak_sa_t20_1", next.getStringExtra("match_key"));
        assertEquals("1st Match", next.getStringExtra("match_number"));

        SeriesMatch_Pager_Activity b = open(SeriesMatch_Pager_Activity.class, "aus_tour_ind_t20");
        await(() -> b.viewPager.getAdapter() != null);
        // A series without point-table rows hides the app bar and gives the pager a single page.
        assertEquals(View.GONE, b.appBar.getVisibility());
        assertEquals(1, b.viewPager.getAdapter().getCount());
    }

    @Test
    public void unknownSeriesHidesLoadingAndSaysSo() throws InterruptedException {
        SeriesMatch_Pager_Activity a = open(SeriesMatch_Pager_Activity.class, "nobody");
        // An unknown id still hides the loading layout, shows a toast and leaves the pager without
        // an adapter.
        await(() -> a.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Could not load, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(a.viewPager.getAdapter());
    }

    @Test
    public void iplSeriesListAndPagerAskForTheTappedSeries() throws InterruptedException {
        // With Qureka and the banner both enabled, the list shows its Qureka button.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        AppConfig.putString("banner_ad_status", "1");
        var a = Robolectric.buildActivity(IPL_LIST).setup().get();
        assertEquals(View.VISIBLE, a.qurekaBtn.getVisibility());
        await(() -> a.seriesAdapter != null);
        assertEquals(View.GONE, a.contentLayout.getVisibility());
        assertEquals(List.of("Indian T20 League 2024", "League Warm-up Games 2024"), rows(a.recyclerView, R.id.series_name));
        Intent next = tap(a, a.recyclerView, 1);
        assertEquals(IPL_PAGER.getName(), next.getComponent().getClassName());

        // Opens the pager with the id taken from the tapped second row, the warm-up games.
        var warmups = open(IPL_PAGER, next.getStringExtra("series_id"));
        await(() -> warmups.viewPager.getAdapter() != null);
        // With a single page, the tab bar is hidden and the first page lists the warm-up matches.
        assertEquals(View.GONE, warmups.tabBar.getVisibility());
        assertEquals(List.of("Mumbai Indians vs Delhi Capitals", "Rajasthan Royals vs Kolkata Knight Riders"),
                rows(page(warmups.viewPager, 0).findViewById(R.id.rv_team_matches), R.id.match_teams));

        var league = open(IPL_PAGER, "ipl2024");
        await(() -> league.viewPager.getAdapter() != null);
        // The league series has two pages, so its tab bar is visible.
        assertEquals(View.VISIBLE, league.tabBar.getVisibility());
        assertEquals(2, league.viewPager.getAdapter().getCount());
        // With no banner_url set in this test and activity checking on, the banner tap finds no
        // app and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        league.findViewById(R.id.img_banner).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }
}
