/*
 * Robolectric tests of the team list, the team match pager, the top player list and the player
 * detail screen, all fed by what StandIns.start sets up before each test. Each test builds an
 * activity and uses StandIns.await to idle the looper until the asynchronous load has set or
 * replaced an adapter or hidden a loading view. Row texts are read with StandIns.rows, which lays
 * the list out so its children exist. Searches go through the toolbar's search menu item into
 * SimpleSearchView. Row clicks are checked through the next intent recorded by the activity's
 * shadow, including the key extra passed to the next screen.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.belnebex.livescore.fastliveline.livecricket.StandIns.await;
import static com.belnebex.livescore.fastliveline.livecricket.StandIns.rows;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.BrowsePlayer.Activity.Player_Detail;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamsPlayersTest {

    @Before
    public void setUp() {
        // Runs before each test because Robolectric gives each test a new application, so the
        // preference and config values pointing at the server have to be written again.
        StandIns.start(RuntimeEnvironment.getApplication());
    }

    /** Opens the search from the toolbar's menu item and submits the query as typed. */
    private static SimpleSearchView search(FragmentActivity activity, int toolbarId, String query) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search view is looked up in the activity layout. The menu action must have made it
        // visible, which is checked before the query is submitted.
        SimpleSearchView searchView = activity.findViewById(R.id.searchView);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        // Passing true submits as the search key would, so the app's submit listener runs. The
        // callers then expect the view to close and clear its field.
        searchView.setQuery(query, true);
        return searchView;
    }

    /**
     * Returns the text of the first EditText among the direct children only, or null if there is
     * none.
     */
    private static String typed(ViewGroup searchView) {
        for (int i = 0; i < searchView.getChildCount(); i++) {
            if (searchView.getChildAt(i) instanceof EditText) {
                return ((EditText) searchView.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void teamsLoadSearchAndOpenMatches() throws InterruptedException {
        TeamList_Activity activity = Robolectric.buildActivity(TeamList_Activity.class).setup().get();
        // The adapter stays null until the team list reply is handled, so waiting for it to be set
        // waits for the load.
        await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, activity.container.getVisibility());
        // The order is as served: the five teams in the order the list shows them.
        assertEquals(List.of("India", "Australia", "England", "New Zealand", "South Africa"), rows(activity.recyclerView, R.id.team_name));

        SimpleSearchView searchView = search(activity, R.id.tool_bar_apps, "eng");
        // After a submit, the search view closes and empties its own field, while the filter keeps
        // applying.
        assertEquals(View.GONE, searchView.getVisibility());
        assertEquals("", typed(searchView));
        // Filtering by "eng" leaves one of the five teams. The filtered list arrives
        // asynchronously, hence the wait on the count.
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(List.of("England"), rows(activity.recyclerView, R.id.team_name));

        // Keeps the current adapter, so the following wait can detect that the no-match result has
        // replaced it with a new adapter instance.
        RecyclerView.Adapter<?> found = activity.recyclerView.getAdapter();
        search(activity, R.id.tool_bar_apps, "zzz");
        await(() -> activity.recyclerView.getAdapter() != found);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        search(activity, R.id.tool_bar_apps, "e");
        // The count of 5 is asserted without waiting, so this one-letter query must give back the
        // full list at once, unlike the searches above.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        // Called only to lay the list out so that getChildAt(1) exists; the texts it returns are
        // not used.
        rows(activity.recyclerView, R.id.team_name);
        // The second row is Australia, so the next screen gets team_key "aus".
        activity.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamList_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("aus", next.getStringExtra("team_key"));
    }

    @Test
    public void teamPagerShowsRecentAndUpcomingMatches() throws InterruptedException {
        // team_key "ind" selects India's matches for both tabs.
        Intent intent = new Intent().putExtra("team_key", "ind");
        TeamList_Pager_Activity activity = Robolectric.buildActivity(TeamList_Pager_Activity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Recent", tabs.getTabAt(0).getText());
        assertEquals("Upcoming", tabs.getTabAt(1).getText());
        // The adapter's fragments list gives the two page fragments directly: index 0 is Recent
        // and index 1 is Upcoming.
        List<Fragment> pages = ((TeamList_Pager_Activity.TeamPagerAdapter) activity.mPager.getAdapter()).fragments;
        // Page 1's view is checked for null first because the second page may be created after the
        // first. The wait ends only when both pages have hidden their loading view.
        await(() -> pages.get(1).getView() != null && pages.get(1).getView().findViewById(R.id.team_matches_loading).getVisibility() == View.GONE
                && pages.get(0).getView().findViewById(R.id.team_matches_loading).getVisibility() == View.GONE);
        assertEquals(List.of("India vs Australia", "India vs Australia"), rows(pages.get(0).getView().findViewById(R.id.rv_team_matches), R.id.match_teams));
        // Checks the result line of the first recent match, taken from the list laid out by the
        // rows call above.
        assertEquals("India won by 6 wickets", ((TextView) ((RecyclerView) pages.get(0).getView().findViewById(R.id.rv_team_matches)).getChildAt(0).findViewById(R.id.match_result)).getText().toString());
        assertEquals(List.of("India vs England", "India vs England"), rows(pages.get(1).getView().findViewById(R.id.rv_team_matches), R.id.match_teams));
        // The Upcoming page has rows, so its empty message must stay hidden.
        assertEquals(View.GONE, pages.get(1).getView().findViewById(R.id.team_matches_empty).getVisibility());
        ((RecyclerView) pages.get(0).getView().findViewById(R.id.rv_team_matches)).getChildAt(0).performClick();
        // A recent match opens the match screen with its key and status "2", both passed as
        // strings.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveLine2_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("ind_aus_odi2", next.getStringExtra("match_key"));
        assertEquals("2", next.getStringExtra("status"));
    }

    @Test
    public void playersLoadSearchCloseAndOpenProfile() throws InterruptedException {
        Top_Player_Activity activity = Robolectric.buildActivity(Top_Player_Activity.class).setup().get();
        // As with teams, a non-null adapter marks the end of the player list load.
        await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(List.of("Arjun Mehta", "Liam Carter", "Oliver Hayes", "Sam Whitlock"), rows(activity.recyclerView, R.id.player_name));

        // The lowercase query "hayes" finds "Oliver Hayes", so matching ignores case.
        search(activity, R.id.toobar_top_player, "hayes");
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Oliver Hayes"), rows(activity.recyclerView, R.id.player_name));
        search(activity, R.id.toobar_top_player, "zzz");
        // A query with no match must leave an empty list rather than keep the previous result.
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 0);

        SimpleSearchView searchView = activity.findViewById(R.id.searchView);
        searchView.showSearch();
        searchView.closeSearch();
        // Closing the search restores all four players, and this is asserted without waiting.
        assertEquals(4, rows(activity.recyclerView, R.id.player_name).size());
        // The third row is Oliver Hayes, so the detail screen gets playerkey "oliver_hayes".
        activity.recyclerView.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player_Detail.class.getName(), next.getComponent().getClassName());
        assertEquals("oliver_hayes", next.getStringExtra("playerkey"));
    }

    @Test
    public void playerDetailShowsInfoBattingAndBowling() throws InterruptedException {
        Intent intent = new Intent().putExtra("playerkey", "arjun_mehta");
        Player_Detail activity = Robolectric.buildActivity(Player_Detail.class, intent).setup().get();
        // The pager adapter is set only after the player's data has loaded.
        await(() -> activity.viewPager.getAdapter() != null);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals("Info", activity.tabLayout.getTabAt(0).getText());
        assertEquals(3, activity.tabLayout.getTabCount());
        // The third page's view may appear later than the others, so the test waits for it before
        // reading any page.
        await(() -> ((Player_Detail.PlayerPagerAdapter) activity.viewPager.getAdapter()).fragments.get(2).getView() != null);
        List<Fragment> pages = ((Player_Detail.PlayerPagerAdapter) activity.viewPager.getAdapter()).fragments;
        assertEquals("Arjun Mehta", ((TextView) pages.get(0).getView().findViewById(R.id.info_name)).getText().toString());
        assertEquals("Pune", ((TextView) pages.get(0).getView().findViewById(R.id.info_birth_place)).getText().toString());
        ViewGroup batting = pages.get(1).getView().findViewById(R.id.stats_table);
        // The batting table has four child rows. Row 2, column 3 is expected to read "3915".
        assertEquals(4, batting.getChildCount());
        assertEquals("3915", ((TextView) ((ViewGroup) batting.getChildAt(2)).getChildAt(3)).getText().toString());
        // The bowling page has no table rows and shows its empty message instead.
        assertEquals(0, ((ViewGroup) pages.get(2).getView().findViewById(R.id.stats_table)).getChildCount());
        assertEquals(View.VISIBLE, pages.get(2).getView().findViewById(R.id.stats_empty).getVisibility());
    }

    @Test
    public void unknownPlayerHidesLoadingAndSaysSo() throws InterruptedException {
        // A key with no served data takes the failure path: the loading view is hidden, a toast is
        // shown and no pager adapter is set.
        Intent intent = new Intent().putExtra("playerkey", "nobody");
        Player_Detail activity = Robolectric.buildActivity(Player_Detail.class, intent).setup().get();
        await(() -> activity.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Could not load, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(activity.viewPager.getAdapter());
    }
}
