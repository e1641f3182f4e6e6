/*
 * Shows upcoming matches as four swipeable tabs (ALL, ODI, T20, TEST). Each tab is an
 * UpcomingListFragment given a format key under "type". onCreate inflates the layout the results
 * screen also uses, sets the title, builds the pager and tab strip, and wires listeners so that
 * tab taps and swipes both end in setPageHint. That method updates the visibility hint of the
 * fragment the pager already holds. A high offscreen limit keeps every page built. A gift icon is
 * set up hidden, and a banner from remote config opens its link on tap. Back presses, icon taps
 * and page builds are logged to Firebase Analytics.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.UpcomingListFragment;

public class Activity_Upcoming_Pager extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView giftIcon;
    public Animation blinkAnimation;
    public TabPagerAdapter pagerAdapter;
    /**
     * Assigned early in onCreate, before the adapter or any click handler can use it for logEvent.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public TextView titleText;

    /**
     * Logs an event distinct from onBackPressed's and closes with finish, so onBackPressed does
     * not run for this exit.
     */
    public void back_button(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Click", "btn_FF_backpressbtn");
        firebaseAnalytics.logEvent("btn_FF_backpressbtn", bundle);
        finish();
    }
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("Click", "btn_FF_backpress");
        firebaseAnalytics.logEvent("btn_FF_backpress", bundle);
        // Called after logging, so the default back handling still happens.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixtures);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Window window = getWindow();
        // Both flags are needed for setStatusBarColor to take effect: the window must not be
        // translucent and must draw system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.fs_toolbar));
        titleText = (TextView) findViewById(R.id.textView2);
        giftIcon = findViewById(R.id.ic_gift);

        titleText.setText("Upcoming");
        tabLayout = findViewById(R.id.fixtures_tab_layout);
        viewPager = findViewById(R.id.fixtures_viewpager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 7 covers all four pages from any position. Every fragment is therefore built
        // on the pager's first layout and kept, which means getItem logs all four tab events up
        // front and setPageHint finds each page once layout is done.
        viewPager.setOffscreenPageLimit(7);

        // Creates one tab per page. Only the first tab added is selected, because getTabCount() is
        // 0 only on the first pass (i=0).
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

        }
        // Makes swipes move the tab indicator. TabSelectionListener handles the reverse direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.addOnTabSelectedListener(new TabSelectionListener());

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        giftIcon.startAnimation(blinkAnimation);
        // The blink animation is started, but the icon is then made invisible at once. The click
        // handler hides it again after logging.
        giftIcon.setVisibility(View.INVISIBLE);

        giftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftIcon.setVisibility(View.INVISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("Click", "btn_FF_Ads");
                firebaseAnalytics.logEvent("btn_FF_Ads", bundle);
            }
        });
        ImageView img_banner = findViewById(R.id.img_banner);
        // A status of "0", or no value (default "0"), removes the banner from layout. Otherwise
        // Glide loads the configured image URL.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, "")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Telegram links open in the Telegram app, or its store page if that fails
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")) {
                    // The intent is limited to the Telegram app, so it throws when that app is
                    // missing. The catch then opens the app's store listing.
                    try {
                        Uri webaddress = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent i = new Intent(Intent.ACTION_VIEW, webaddress);
                        i.setPackage("org.telegram.messenger");
                        startActivity(i);
                    } catch (Exception e) {
                        Uri webaddress = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent i = new Intent(Intent.ACTION_VIEW, webaddress);
                        startActivity(i);
                    }
                } else {
                    // Non-Telegram URLs go to any app that handles ACTION_VIEW. With no such app,
                    // a toast replaces the exception.
                    Uri webaddress = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent i = new Intent(Intent.ACTION_VIEW, webaddress);
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Activity_Upcoming_Pager.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Sets the visibility hint of the page the pager shows at the position; getItem would build a
     * new, unattached fragment (and log its tab again), so the shown one is looked up by the tag
     * FragmentPagerAdapter gives it. Pages not built yet are skipped.
     */
    public void setPageHint(int position, boolean visible) {
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        if (page != null) {
            page.setUserVisibleHint(visible);
        }
    }

    public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Clears the hint of the page being left, so that only the newly selected page is
            // marked visible.
            setPageHint(tab.getPosition(), false);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Handles taps. After a swipe the pager is already on this page.
            viewPager.setCurrentItem(tab.getPosition());
            setPageHint(tab.getPosition(), true);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageSelected(int position) {
            // Handles swipes. setCurrentItem from a tap also lands here, setting the same hint a
            // second time.
            setPageHint(position, true);
        }
    }

    /**
     * getItem runs only when no fragment with the position's tag exists in the manager. With the
     * offscreen limit above, that happens once for each of the four pages.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            Bundle bundle = null;
            Bundle eventParams = null;


            // Each case creates a fresh fragment, logs which tab it belongs to, and passes the
            // format key. For example, i=2 logs btn_FF_t20 with Selected_Tab "T20" and sets type
            // "t20".
            switch (i) {
                case 0:
                    fragment = new UpcomingListFragment();
                    bundle = new Bundle();
                    eventParams = new Bundle();
                    eventParams.putString("Selected_Tab" ,"All");
                    firebaseAnalytics.logEvent("btn_FF_all", eventParams);
                    bundle.putString("type", "all");
                    fragment.setArguments(bundle);
                    return fragment;

                case 1:
                    fragment = new UpcomingListFragment();
                    bundle = new Bundle();
                    eventParams = new Bundle();
                    eventParams.putString("Selected_Tab" ,"Odi");
                    firebaseAnalytics.logEvent("btn_FF_odi", eventParams);
                    bundle.putString("type", "one-day");
                    fragment.setArguments(bundle);
                    return fragment;

                case 2:
                    fragment = new UpcomingListFragment();
                    bundle = new Bundle();
                    eventParams = new Bundle();
                    eventParams.putString("Selected_Tab" ,"T20");
                    firebaseAnalytics.logEvent("btn_FF_t20", eventParams);
                    bundle.putString("type", "t20");
                    fragment.setArguments(bundle);

                    return fragment;

                case 3:
                    fragment = new UpcomingListFragment();
                    bundle = new Bundle();
                    eventParams = new Bundle();
                    eventParams.putString("Selected_Tab" ,"Test");
                    firebaseAnalytics.logEvent("btn_FF_test", eventParams);
                    bundle.putString("type", "test");
                    fragment.setArguments(bundle);

                    return fragment;
            }
            // Only positions outside 0 to 3 reach this line, and getCount keeps the pager from
            // asking for them.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int i) {

            // Labels follow getItem's position order, so tab i names page i. The empty title is
            // returned only for positions beyond getCount.
            switch (i) {
                case 0:
                    return "ALL";
                case 1:
                    return "ODI";
                case 2:
                    return "T20";
                case 3:
                    return "TEST";
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            // This value sizes both the tab loop and the pager. Adding a page also needs cases in
            // getItem and getPageTitle.
            return 4;
        }
    }
}
