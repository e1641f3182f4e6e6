/*
 * Robolectric tests for the news screens. The two-tab pager fills a Hindi and an English list, a
 * tapped row opens the full story screen carrying the list and the chosen item in its Intent, and
 * the story's link opens the web screen. Each test first runs StandIns.start on the application so
 * the list loads have data, and await polls until the asynchronous lists fill. The last test
 * writes a different live_upcoming_url preference and expects the pager's empty-news branch. The
 * helpers reach views inside activities and inside pager fragments.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.belnebex.livescore.fastliveline.livecricket.StandIns.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.Activities.PrivacyPolicyActivity;
import com.belnebex.livescore.fastliveline.livecricket.News.Activities.News_FullDescActivity;
import com.belnebex.livescore.fastliveline.livecricket.News.Activities.News_Pager_Activity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.NewsItem;
import unnamed.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Application context shared by the helpers and tests for building Intents and preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each screen built below finds its data source already
        // started.
        StandIns.start(app);
    }

    /**
     * Casts the found view to TextView, which throws if the id belongs to another view type, and
     * converts the CharSequence so assertEquals can compare it with a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(News_Pager_Activity pager, int tab, int id) {
        // Looks the view up inside the fragment that the pager's adapter returns for a tab;
        // getView is null until that fragment has created its layout, so call this only after the
        // pager has been set up.
        return ((News_Pager_Activity.NewsPagerAdapter) pager.viewPager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    /**
     * The "pos" extra is a String, and the first test shows that "1" selects the second tab,
     * English.
     */
    private News_Pager_Activity openPager() {
        return Robolectric.buildActivity(News_Pager_Activity.class,
                new Intent(app, News_Pager_Activity.class).putExtra("pos", "1")).setup().get();
    }

    @Test
    public void tabsListNewsAndRowOpensStoryThenPage() throws InterruptedException {
        News_Pager_Activity pager = openPager();
        // Confirms that the "pos" extra chose the tab, with tab 0 Hindi and tab 1 English.
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertEquals("Hindi", pager.tabLayout.getTabAt(0).getText());
        assertEquals("English", pager.tabLayout.getTabAt(1).getText());
        RecyclerView hindi = (RecyclerView) page(pager, 0, R.id.rvNews);
        RecyclerView english = (RecyclerView) page(pager, 1, R.id.rvNews);
        // Both lists load asynchronously, so this waits until Hindi shows 2 rows and English shows
        // 3 before reading any child.
        await(() -> hindi.getChildCount() == 2 && english.getChildCount() == 3);
        assertEquals("भारत ने तीसरा टेस्ट पांच विकेट से जीता", ((TextView) hindi.getChildAt(0).findViewById(R.id.newsTitle)).getText());
        View row = english.getChildAt(0);
        assertEquals("India win third Test by five wickets", ((TextView) row.findViewById(R.id.newsTitle)).getText());
        // The list row shows the raw date string, while the story screen formats the same value.
        assertEquals("2024-03-15 18:30:00", ((TextView) row.findViewById(R.id.newsDate)).getText());

        row.performClick();
        // Robolectric records the started Intent instead of launching it, so the test builds the
        // story screen itself from this Intent.
        Intent open = shadowOf(pager).getNextStartedActivity();
        // The position is the tapped row's index, Language matches the English tab index,
        // news_list carries all 3 English items, and news_model is the tapped item with id 201.
        assertEquals(0, open.getIntExtra("position", -1));
        assertEquals("1", open.getStringExtra("Language"));
        assertEquals(3, ((ArrayList<?>) open.getSerializableExtra("news_list")).size());
        assertEquals("201", ((NewsItem) open.getSerializableExtra("news_model")).id);
        News_FullDescActivity story = Robolectric.buildActivity(News_FullDescActivity.class, open).setup().get();
        assertEquals("India win third Test by five wickets", text(story, R.id.titleText));
        // Trimmed so whitespace around the rendered description does not affect the match.
        assertEquals("India chased down 212 on the final day with five wickets in hand.", text(story, R.id.descText).trim());
        // Worked example: the stored "2024-03-15 18:30:00" is shown as weekday, day and short
        // month, "Fri, 15 Mar".
        assertEquals("Fri, 15 Mar", text(story, R.id.timeTextView));
        // English stories label the link "See More"; the Hindi test shows the other label.
        assertEquals("See More", text(story, R.id.newsRef));

        story.findViewById(R.id.newsRef).performClick();
        PrivacyPolicyActivity web = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(story).getNextStartedActivity()).setup().get();
        // The web screen takes the story title for its action bar and loads the story URL for id
        // 201.
        assertEquals("India win third Test by five wickets", web.getSupportActionBar().getTitle());
        assertEquals("http://scores-api.example/news/story/201", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void hindiStoryWithBadDateAndNoLinkThenBackLogs() {
        NewsItem item = new NewsItem();
        item.title = "T";
        item.description = "<p>D</p>";
        // A date in day/month/year form, which the story screen does not format, and an empty
        // link.
        item.date = "15/03/2024";
        item.url = "";
        ArrayList<NewsItem> list = new ArrayList<>();
        list.add(item);
        // Built by hand with Language "0" so the Hindi branch of the story screen is covered
        // without the pager.
        Intent intent = new Intent(app, News_FullDescActivity.class).putExtra("Language", "0")
                .putExtra("news_list", list).putExtra("news_model", item);
        News_FullDescActivity story = Robolectric.buildActivity(News_FullDescActivity.class, intent).setup().get();
        assertEquals("और जानिए", text(story, R.id.newsRef));
        // The unparsed date leaves the time text empty rather than failing the screen.
        assertEquals("", text(story, R.id.timeTextView));
        story.findViewById(R.id.newsRef).performClick();
        // With an empty URL, tapping the link starts nothing.
        assertNull(shadowOf(story).getNextStartedActivity());

        // Back both finishes the screen and writes a log under the FirebaseAnalytics tag naming
        // the class and the callback.
        story.onBackPressed();
        assertTrue(story.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("News_FullDescActivity") && l.msg.contains("onBackPressed")));
    }

    @Test
    public void failedFetchSaysNoNews() throws InterruptedException {
        // Commit writes the preference synchronously, so the pager reads the changed URL when it
        // is built on the next line.
        new PrefsManager(app).editor.putString("live_upcoming_url", "http://scores-api.example/missing/").commit();
        News_Pager_Activity pager = openPager();
        // After the failed load, the English page shows its no-news view, hides progress p2 and
        // leaves its adapter empty.
        await(() -> page(pager, 1, R.id.no_news).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(pager, 1, R.id.p2).getVisibility());
        assertEquals(0, ((RecyclerView) page(pager, 1, R.id.rvNews)).getAdapter().getItemCount());
    }
}
