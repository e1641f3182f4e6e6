/*
 * Shows one series' matches, and its points table when there is one, as tabs in a ViewPager.
 * onCreate reads series_id from the launching intent and sets up the ad button and the banner from
 * AppConfig settings. It then posts a SeriesMatchesRequest; the request and both of its listeners
 * are given this activity. The static setupPager builds the tabs from modelArrayList and
 * pointTableModelArrayList as they stand when it runs, so those lists must already hold their rows
 * by then. Pause and resume flip the ad_check_resume setting between "0" and "1".
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import unnamed.PointTableFragment;
import unnamed.PointTableRow;
import unnamed.SeriesMatchErrorListener;
import unnamed.SeriesMatchListFragment;
import unnamed.SeriesMatchesRequest;
import unnamed.SeriesMatchesSuccessListener;
import unnamed.TeamMatch;

public class SeriesMatch_Pager_Activity extends BaseActivity {
    /**
     * Layout p2, made visible in onCreate before the request is queued.
     */
    public LinearLayout contentLayout;
    /**
     * Hidden by setupPager when the points table list is empty; nothing here shows it again.
     */
    public AppBarLayout tabBar;
    /**
     * Rows handed to the Match List tab by setupPager.
     */
    public ArrayList<TeamMatch> modelArrayList = new ArrayList<>();
    /**
     * Rows for the Point Table tab; if this list is empty when setupPager runs, that tab is not
     * created.
     */
    public ArrayList<PointTableRow> pointTableModelArrayList = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * The series_id extra from the launching intent; null when the extra is absent.
     */
    public String s_id;
    public ImageView qurekaBtn;




    @Override
    public void onPause() {
        // Marks this screen as not in front in the shared ad_check_resume setting; onResume sets
        // it back to "1".
        AppConfig.putString("ad_check_resume","0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_series_match__pager_);




        qurekaBtn = findViewById(R.id.qureka_btn);

        // The button is hidden when AD_QUREKA_Ad is unset or "0"; any other value leaves it
        // visible. The image below is loaded either way.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            qurekaBtn.setVisibility(View.GONE);
        }

        Glide.with(SeriesMatch_Pager_Activity.this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaBtn);

        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With AD_QUREKA unset or empty, a tap does nothing.
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    // Pinned to the Chrome package; if Chrome is not installed, a toast says so.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SeriesMatch_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getSharedPreferences("EPF", Context.MODE_PRIVATE).edit();
        contentLayout = findViewById(R.id.p2);

        s_id = getIntent().getStringExtra("series_id");

        tabBar = findViewById(R.id.tab_bar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to three pages alive on each side of the current one, so with at most two tabs
        // both stay loaded.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        contentLayout.setVisibility(View.VISIBLE);

        // A new Volley queue is made on each onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(SeriesMatch_Pager_Activity.this);

        SeriesMatchesRequest seriesMatchesRequest = new SeriesMatchesRequest(SeriesMatch_Pager_Activity.this,
                Request.Method.POST,
                "http://scores-api.example/api/values/SeriesMatches",
                new SeriesMatchesSuccessListener(SeriesMatch_Pager_Activity.this),
                new SeriesMatchErrorListener(SeriesMatch_Pager_Activity.this));

        // Emptying the cache first means the request cannot be answered from Volley's disk cache,
        // so the series data comes from the server.
        requestQueue.getCache().clear();
        requestQueue.add(seriesMatchesRequest);


        // setupPager hides the tabBar around this view, not the view itself.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);


        // The pager has no adapter yet at this point; the tabs appear once setupPager sets one,
        // because the linked TabLayout follows adapter changes.
        tabLayout.setupWithViewPager(viewPager);
        final ImageView img_banner = (ImageView) findViewById(R.id.img_banner);
        // The banner shows only when banner_ad_status is something other than "0"; its picture
        // comes from banner_image_url.
        if (AppConfig.getString("banner_ad_status","0").equals("0")){
            img_banner.setVisibility(View.GONE);
        }
        else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url","")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of the branches matters. A banner_url containing "t.me" goes to
                // Telegram even if it also contains "+"; only then does a "+" route it to
                // WhatsApp; anything else is opened as a plain link.
                if (AppConfig.getString("banner_url","").contains("t.me")){

                    Uri uri = null;
                    // If the Telegram app cannot take the intent, the catch opens Telegram's Play
                    // Store page instead.
                    try
                    {
                        uri = Uri.parse(AppConfig.getString("banner_url",""));
                        Intent telegram = new Intent(Intent.ACTION_VIEW, uri);
                        telegram.setPackage("org.telegram.messenger");
                        startActivity(telegram);
                    }
                    catch (Exception ex)
                    {
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent telegram = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(telegram);
                    }

                }else if (AppConfig.getString("banner_url","").contains("+")){
                    try {
                        String mobileNumber = AppConfig.getString("banner_url","");
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + ""));
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when WhatsApp cannot take the intent; it opens WhatsApp's Play
                        // Store page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }
                }
                else {

                    // An empty or unparsable banner_url here still starts an intent; when no
                    // handler matches, a toast says so.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url",""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(SeriesMatch_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });




    }


    /**
     * Up navigation behaves like back and closes this activity; returning true reports the event
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a fresh adapter on each call. The Match List tab always comes first, and the Point
     * Table tab is added second only when its list is non-empty. For example, 10 matches and 0
     * table rows give one tab and a hidden tabBar, while 8 table rows give two tabs.
     */
    public static void setupPager(SeriesMatch_Pager_Activity seriesMatchPagerActivity, ViewPager viewPager) {
        // The outer-instance form of new is needed because MatchPagerAdapter is an inner,
        // non-static class bound to that activity.
        SeriesMatch_Pager_Activity.MatchPagerAdapter adapter = seriesMatchPagerActivity.new MatchPagerAdapter(seriesMatchPagerActivity.getSupportFragmentManager());

        Fragment matchListFragment = new SeriesMatchListFragment();
        Bundle matchArgs = new Bundle();
        // Both fragments get their list under the same key, "match_list", the points table
        // included.
        matchArgs.putSerializable("match_list", seriesMatchPagerActivity.modelArrayList);
        matchListFragment.setArguments(matchArgs);
        adapter.mFragments.add(matchListFragment);
        adapter.mTitles.add("Match List");
        if (seriesMatchPagerActivity.pointTableModelArrayList.size() == 0) {
            seriesMatchPagerActivity.tabBar.setVisibility(View.GONE);
        } else {
            Fragment pointTableFragment = new PointTableFragment();
            Bundle pointTableArgs = new Bundle();
            pointTableArgs.putSerializable("match_list", seriesMatchPagerActivity.pointTableModelArrayList);
            pointTableFragment.setArguments(pointTableArgs);
            adapter.mFragments.add(pointTableFragment);
            adapter.mTitles.add("Point Table");
        }

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Serves pages from two parallel lists: the fragment at index i is paired with the title at
     * index i. getCount looks only at mFragments, so a title list shorter than it would make
     * getPageTitle throw. Each fragment must therefore be added together with its title, as
     * setupPager does.
     */
    public class MatchPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragments = new ArrayList<>();
        public final List<String> mTitles = new ArrayList<>();

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
