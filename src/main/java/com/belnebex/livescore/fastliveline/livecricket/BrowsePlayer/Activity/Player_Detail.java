/*
 * Shows one player's details in three swipeable tabs (Info, Batting and Bowling) under a toolbar
 * with an up arrow and an optional promotional banner. onCreate reads the player key from the
 * launching intent, sends a GET for that player's info through a new Volley queue whose cache it
 * clears first, and links the tab strip to the pager. The pager has no adapter until
 * setupViewPager runs. That method builds the three fragments from the player field and installs a
 * PlayerPagerAdapter, and only then do the tabs appear. The banner's visibility, image and click
 * target all come from AppConfig.
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowsePlayer.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.PlayerBattingFragment;
import unnamed.PlayerBowlingFragment;
import unnamed.PlayerInfo;
import unnamed.PlayerInfoErrorListener;
import unnamed.PlayerInfoFragment;
import unnamed.PlayerInfoListener;
import unnamed.PlayerInfoRequest;
import unnamed.PrefsManager;
import unnamed.UrlBuilder;

public class Player_Detail extends BaseActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PrefsManager preferences;
    /**
     * Must hold the player before setupViewPager is called, because each of the three fragments
     * receives this same object as its "playerkey" argument.
     */
    public PlayerInfo player;
    public LinearLayout loadingLayout;
    /**
     * Read from the "playerkey" extra, this is the path segment of the info request URL.
     */
    public String playerKey;

    /**
     * Builds the pages in a fixed order: Info at index 0, Batting at 1 and Bowling at 2. Each
     * fragment and its title go into the adapter's two lists in step, so position i in one matches
     * position i in the other. The player field is read at call time, and a null value would be
     * passed to all three fragments as is.
     */
    public static void setupViewPager(Player_Detail playerDetailActivity, ViewPager viewPager) {
        // PlayerPagerAdapter is an inner class, so it can only be created through an instance of
        // the outer activity.
        PlayerPagerAdapter adapter = playerDetailActivity.new PlayerPagerAdapter(playerDetailActivity.getSupportFragmentManager());
        Fragment fragment;
        Bundle bundle;
        fragment = new PlayerInfoFragment();
        bundle = new Bundle();
        bundle.putSerializable("playerkey", playerDetailActivity.player);
        fragment.setArguments(bundle);
        adapter.fragments.add(fragment);
        adapter.titles.add("Info");

        fragment = new PlayerBattingFragment();
        bundle = new Bundle();
        bundle.putSerializable("playerkey",playerDetailActivity.player);
        fragment.setArguments(bundle);
        adapter.fragments.add(fragment);
        adapter.titles.add("Batting");

        fragment = new PlayerBowlingFragment();
        bundle = new Bundle();
        bundle.putSerializable("playerkey", playerDetailActivity.player);
        fragment.setArguments(bundle);
        adapter.fragments.add(fragment);
        adapter.titles.add("Bowling");


        // Setting the adapter is what gives the tab strip its three tabs, because
        // setupWithViewPager in onCreate follows adapter changes on this pager.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the toolbar's up arrow behave like the back button; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team__player__details);
        toolbar = findViewById(R.id.toobar_live_line);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("INFO");
        preferences = new PrefsManager(this);
        loadingLayout = findViewById(R.id.p2);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with the "playerkey" string extra or the next line throws.
        Bundle extras = getIntent().getExtras();
        playerKey = extras.getString("playerkey");

        StringBuilder sb = UrlBuilder.start(loadingLayout, View.VISIBLE);
        // The URL is assembled from the live_upcoming_url preference (empty if unset), the
        // "api/v4/player/" path, the player key and the "/info" suffix.
        String url = UrlBuilder.build(sb.append(preferences.sharedPreferences.getString("live_upcoming_url", "")).append("api/v4/player/"), playerKey, "/info");
        RequestQueue queue = Volley.newRequestQueue(this);
        PlayerInfoRequest playerInfoRequest = new PlayerInfoRequest(
                this,
                Request.Method.GET,
                url,
                new PlayerInfoListener(this),
                new PlayerInfoErrorListener(this)
        );
        // Clearing the queue's cache before adding the request keeps Volley from answering with an
        // earlier stored response.
        queue.getCache().clear();
        queue.add(playerInfoRequest);

        viewPager = findViewById(R.id.viewpager);
        // A limit of 3 keeps up to three pages on each side of the current one alive, which covers
        // all three tabs, so switching tabs does not recreate their fragments.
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
        tabLayout = findViewById(R.id.tabs);
        // Tabs are taken from the adapter's page titles, so the strip stays empty until
        // setupViewPager installs an adapter.
        tabLayout.setupWithViewPager(viewPager);

        ImageView img_banner = findViewById(R.id.img_banner);

        // The banner is hidden when BANNER_STATUS is "0", which is also the default when the key
        // is unset; any other value loads BANNER_IMAGE into it with Glide.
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
                // This is a plain substring test, so "t.me" anywhere in BANNER_URL selects the
                // Telegram branch.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")){
                    try {
                        Uri telegram = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                        // Restricting the intent to the Telegram package makes startActivity throw
                        // when that app is not installed, which sends control to the catch block.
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
                    // If no installed app can handle the link, startActivity throws
                    // ActivityNotFoundException, and a short toast is shown instead of the
                    // exception ending the activity.
                    try {
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Player_Detail.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Serves pages from two parallel lists filled by setupViewPager. getCount uses only the
     * fragment list, so titles must hold at least as many entries or getPageTitle fails with an
     * index error.
     */
    public class PlayerPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public PlayerPagerAdapter(FragmentManager fragmentManager) {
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
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * position yet, so these prebuilt instances are used the first time each page is shown.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
