/*
 * Shows a series in a swipeable pager: a Match List page always, plus a Point Table page when
 * point-table rows exist. onCreate reads the series id from the intent, prepares the pager and tab
 * strip, and sends a GET for the series' match list through a new Volley queue whose cache it
 * clears first. setupViewPager later builds the pages from the matches and pointTable fields and
 * installs a SeriesPagerAdapter, which is when the tabs appear. The banner's visibility, image and
 * link come from AppConfig.
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.PointTableFragment;
import unnamed.PointTableRow;
import unnamed.PrefsManager;
import unnamed.SeriesMatchErrorListener;
import unnamed.SeriesMatchListFragment;
import unnamed.SeriesMatchListener;
import unnamed.SeriesMatchRequest;
import unnamed.TeamMatch;
import unnamed.UrlBuilder;

public class SeriesMatch_Pager_Activity extends BaseActivity {
    public Toolbar toolbar;
    /**
     * Taken from the "series_id" extra, this is null when the intent lacks it and serves as the
     * path segment of the match-list URL.
     */
    public String seriesId ;
    public PrefsManager preferences;
    /**
     * Both lists start empty rather than null. setupViewPager passes matches to the first page and
     * uses pointTable's size to decide whether a second page exists.
     */
    public ArrayList<TeamMatch> matches =  new ArrayList<>();
    public ArrayList<PointTableRow> pointTable =  new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout loadingLayout;
    /**
     * This is the tab_bar layout, which setupViewPager hides when there is no point table.
     */
    public AppBarLayout appBar;

    /**
     * Page 0 is always the match list, and page 1 is added only when pointTable has rows. With 0
     * rows the adapter holds one page and the tab bar is hidden; with 5 rows it holds two pages
     * titled "Match List" and "Point Table". Both fragments receive their list under the same
     * "match_list" key. The fields are read at call time, so they must be filled before this is
     * called.
     */
    public static void setupViewPager(SeriesMatch_Pager_Activity seriesMatchActivity, ViewPager viewPager) {
        SeriesPagerAdapter adapter = seriesMatchActivity.new SeriesPagerAdapter(seriesMatchActivity.getSupportFragmentManager());
        Fragment fragment;
        Bundle bundle;
        fragment = new SeriesMatchListFragment();
        bundle = new Bundle();
        bundle.putSerializable("match_list", seriesMatchActivity.matches);
        fragment.setArguments(bundle);
        adapter.fragments.add(fragment);
        adapter.titles.add("Match List");


        if (seriesMatchActivity.pointTable.size() == 0){
            seriesMatchActivity.appBar.setVisibility(View.GONE);
        }else{
            fragment = new PointTableFragment();
            bundle = new Bundle();
            bundle.putSerializable("match_list", seriesMatchActivity.pointTable);
            fragment.setArguments(bundle);
            adapter.fragments.add(fragment);
            adapter.titles.add("Point Table");
        }

        // Installing the adapter lets the tab strip, linked in onCreate, build one tab per page
        // title.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * The up arrow acts as back, and returning true tells the support library the event was
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_match__pager_);
        toolbar = findViewById(R.id.toobar_live_line);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Match List");

        preferences = new PrefsManager(this);
        loadingLayout = findViewById(R.id.p2);
        seriesId = getIntent().getStringExtra("series_id");

        // Looked up before the request is sent, because setupViewPager may hide it once the point
        // table is known.
        appBar = findViewById(R.id.tab_bar);
        viewPager = findViewById(R.id.viewpager);
        // A limit of 3 is more than the two pages at most that this pager holds, so both stay
        // alive while swiping between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        StringBuilder sb = UrlBuilder.start(loadingLayout, View.VISIBLE);
        // The URL combines the live_upcoming_url preference (empty if unset), the "api/v3/series/"
        // path, the series id and the "/match/list" suffix.
        String url = UrlBuilder.build(sb.append(preferences.sharedPreferences.getString("live_upcoming_url", "")).append("api/v3/series/"), seriesId, "/match/list");
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        SeriesMatchRequest seriesMatchRequest = new SeriesMatchRequest(
                this,
                Request.Method.GET,
                url,
                new SeriesMatchListener(this),
                new SeriesMatchErrorListener(this));
        // Clearing the cache first means an earlier stored response for this URL is not reused.
        requestQueue.getCache().clear();
        requestQueue.add(seriesMatchRequest);

        tabLayout = findViewById(R.id.tabs);
        // Tabs stay empty until an adapter is set on the pager; the link made here adds them when
        // setupViewPager installs one.
        tabLayout.setupWithViewPager(viewPager);
        ImageView img_banner = findViewById(R.id.img_banner);

        // The banner shows only when BANNER_STATUS is set to something other than "0".
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext())
                    .load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, ""))
                    .into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Substring test: a BANNER_URL containing "t.me" anywhere takes the Telegram
                // branch, and anything else is opened as an ordinary link.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")){
                    try {
                        Uri telegram = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                        // With the package fixed to Telegram, startActivity throws when that app
                        // is missing, and the catch block opens the store page instead.
                        telegramIntent.setPackage("org.telegram" +
                                ".messenger");
                        startActivity(telegramIntent);
                    }catch (Exception e){
                        // Telegram could not be opened: fall back to its Play Store page
                        Uri telegram = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                        startActivity(telegramIntent);
                    }
                }else{
                    Uri webpage = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    // If no installed app handles the link, ActivityNotFoundException is caught
                    // and a toast is shown in place of a crash.
                    try {
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SeriesMatch_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }



    /**
     * Holds the pages in two lists that setupViewPager fills in step. Position i in fragments must
     * match position i in titles, and the page count follows the fragment list alone.
     */
    public class SeriesPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public SeriesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for this position is attached yet,
         * so it hands out the prebuilt instance rather than creating one.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
