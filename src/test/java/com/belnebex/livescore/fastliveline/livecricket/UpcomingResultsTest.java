/*
 * Robolectric tests of the upcoming and results pagers and of the match screen they open. tab()
 * finds a pager page by the tag FragmentPagerAdapter gives it, waits for its loading view to hide,
 * and lays the list out so its rows exist; texts() then reads one TextView per row. Analytics
 * events are checked through logged(), which scans the FirebaseAnalytics log tag. finished()
 * builds LiveLine2_Pager_Activity with a full set of match extras, varying only the status, to
 * check which tab the screen opens on and what it shows.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static com.belnebex.livescore.fastliveline.livecricket.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Result_Pager;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Upcoming_Pager;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ConfigKeys;
import unnamed.MatchRowsFragment;

@RunWith(RobolectricTestRunner.class)
public class UpcomingResultsTest {

    @Before
    public void setUp() {
        StandIns.start(RuntimeEnvironment.getApplication());
    }

    /** The loaded list of the pager's tab i, laid out as on screen. */
    private static RecyclerView tab(FragmentActivity activity, int i) throws InterruptedException {
        // The tag has the form "android:switcher:<view id>:<position>". Position 2, for example,
        // is the T20 tab.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fixtures_viewpager + ":" + i);
        // The wait ends on the loading view hiding. requireView throws if the page has no view
        // yet.
        await(() -> page.requireView().findViewById(R.id.team_matches_loading).getVisibility() == View.GONE);
        RecyclerView list = page.requireView().findViewById(R.id.rv_team_matches);
        // A fixed layout of 1080 by 4000 pixels makes the list create its child rows so getChildAt
        // can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static boolean logged(String event) {
        // The event name must be followed by a space. That keeps "btn_FF_backpress" from matching
        // a "btn_FF_backpressbtn" message.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith(event + " "));
    }

    @Test
    public void upcomingTabsShowTheirTypeAndOpenTheMatchOnItsInfo() throws InterruptedException {
        Activity_Upcoming_Pager activity = Robolectric.buildActivity(Activity_Upcoming_Pager.class).setup().get();
        assertEquals("Upcoming", activity.titleText.getText().toString());
        // With no banner config set, the banner stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_banner).getVisibility());
        // Parallel lists: ALL shows all four matches, ODI one, T20 two and TEST one, in served
        // order.
        String[] titles = {"ALL", "ODI", "T20", "TEST"};
        List<List<String>> teams = List.of(
                List.of("India vs South Africa", "Australia vs New Zealand", "England vs Pakistan", "Sri Lanka vs Bangladesh"),
                List.of("India vs South Africa"), List.of("Australia vs New Zealand", "England vs Pakistan"), List.of("Sri Lanka vs Bangladesh"));
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
            assertEquals(teams.get(i), texts(tab(activity, i), R.id.match_teams));
        }
        // Selecting a tab must move the pager and log the tab's event. Setting the pager item must
        // move the selected tab the other way.
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(logged("btn_FF_t20"));
        activity.viewPager.setCurrentItem(3);
        assertEquals(3, activity.tabLayout.getSelectedTabPosition());

        // The second T20 row is England vs Pakistan, which opens with key "eng_pak_t20_2" and
        // status "0".
        tab(activity, 2).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveLine2_Pager_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("eng_pak_t20_2", next.getStringExtra("match_key"));
        assertEquals("0", next.getStringExtra("status"));
        LiveLine2_Pager_Activity match = Robolectric.buildActivity(LiveLine2_Pager_Activity.class, next).setup().get();
        // Status "0" opens the match screen on its first tab, the info page.
        assertEquals(0, match.viewPager.getCurrentItem());
        // The title is compared exactly, including its double spaces and suffix.
        assertEquals("England vs  Pakistan  (No Ads)", match.getSupportActionBar().getTitle().toString());
        View info = ((LiveLine2_Pager_Activity.TabPagerAdapter) match.viewPager.getAdapter()).fragments.get(0).requireView();
        assertEquals("Pakistan tour of England", ((TextView) info.findViewById(R.id.txt_series)).getText().toString());
        assertEquals("Upcoming", ((TextView) info.findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void resultsShowResultsAnEmptyTabAndTheScreenControls() throws InterruptedException {
        // The banner config is written before the activity is built, because the screen reads it
        // when it is created.
        AppConfig.putString(ConfigKeys.BANNER_STATUS, "1");
        AppConfig.putString(ConfigKeys.BANNER_URL, "https://t.me/scores");
        Activity_Result_Pager activity = Robolectric.buildActivity(Activity_Result_Pager.class).setup().get();
        assertEquals("Results", activity.titleText.getText().toString());
        assertEquals(List.of("India won by 5 wickets", "South Africa won by 12 runs", "Sri Lanka won by 4 wickets"),
                texts(tab(activity, 0), R.id.match_result));
        assertEquals(List.of("West Indies vs India"), texts(tab(activity, 1), R.id.match_teams));
        activity.tabLayout.getTabAt(3).select();
        assertTrue(logged("btn_FF_test"));
        RecyclerView tests = tab(activity, 3);
        // The TEST tab has no results. Its empty message is found through the list's parent view
        // and must be visible.
        assertEquals(0, tests.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) tests.getParent()).findViewById(R.id.team_matches_empty).getVisibility());

        activity.giftIcon.performClick();
        assertTrue(logged("btn_FF_Ads"));
        activity.findViewById(R.id.img_banner).performClick();
        // The banner link is opened as an intent limited to one messaging app's package, which
        // getPackage checks.
        assertEquals("org.telegram.messenger", shadowOf(activity).getNextStartedActivity().getPackage());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(logged("btn_FF_backpressbtn") && activity.isFinishing());
        // A second activity is built because the first is already finishing. Its onBackPressed
        // must log the separate btn_FF_backpress event.
        Activity_Result_Pager again = Robolectric.buildActivity(Activity_Result_Pager.class).setup().get();
        again.onBackPressed();
        assertTrue(logged("btn_FF_backpress") && again.isFinishing());
    }

    private static LiveLine2_Pager_Activity finished(String status) {
        // Carries the extras the match screen reads. Only status differs between the two calls
        // below.
        Intent intent = new Intent().putExtra("match_key", "wi_ind_odi_3").putExtra("status", status)
                .putExtra("team1name", "West Indies").putExtra("team2name", "India").putExtra("series_name", "India tour of West Indies")
                .putExtra("match_number", "3rd ODI").putExtra("date", "2 May 2026").putExtra("type", "ODI");
        return Robolectric.buildActivity(LiveLine2_Pager_Activity.class, intent).setup().get();
    }

    @Test
    public void finishedMatchOpensOnItsScorecardAndSharesTheScreenshot() throws InterruptedException {
        LiveLine2_Pager_Activity activity = finished("2");
        // Status "2" opens directly on the Scorecard tab.
        assertEquals("Scorecard", activity.tabLayout.getTabAt(activity.viewPager.getCurrentItem()).getText().toString());
        assertEquals("Commentary", activity.tabLayout.getTabAt(2).getText().toString());
        List<Fragment> pages = ((LiveLine2_Pager_Activity.TabPagerAdapter) activity.viewPager.getAdapter()).fragments;
        // Pages 1 and 2 are MatchRowsFragment instances. The test waits until each has its
        // progress view set and hidden before reading the rows.
        for (int i = 1; i < 3; i++) {
            MatchRowsFragment rows = (MatchRowsFragment) pages.get(i);
            await(() -> rows.progress != null && rows.progress.getVisibility() == View.GONE);
        }
        RecyclerView scorecard = ((MatchRowsFragment) pages.get(1)).list;
        assertEquals("West Indies  251/8 (50.0)", ((TextView) scorecard.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals(2, ((MatchRowsFragment) pages.get(2)).list.getAdapter().getItemCount());
        // Status "1" opens on tab index 1 instead, and building that screen logs the
        // btn_LPA_LiveDetailFragment event.
        assertEquals(1, finished("1").viewPager.getCurrentItem());
        assertTrue(logged("btn_LPA_LiveDetailFragment"));

        // screenShotView is set only some time after creation, so the test waits before clicking
        // it.
        await(() -> activity.screenShotView != null);
        activity.screenShotView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share button closes the dialog and starts a chooser whose inner intent is limited to
        // the messaging package.
        dialog.findViewById(R.id.dialog_screenshot_share_telegram).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("org.telegram.messenger", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        activity.screenShotView.performClick();
        // Cancel closes the dialog without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_screenshot_share_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
