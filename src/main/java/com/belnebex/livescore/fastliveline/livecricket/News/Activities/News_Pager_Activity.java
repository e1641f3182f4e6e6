/*
 * Hosts two news tabs, Hindi and English, each a NewsFragment that learns its language from an int
 * "name" argument of 0 or 1. The inner pager adapter keeps parallel lists of fragments and titles,
 * which supply the pages and the tab labels. TabLayout is linked to the ViewPager so that tabs
 * follow the adapter. The first tab shown comes from a "pos" string extra parsed as an int.
 */
package com.belnebex.livescore.fastliveline.livecricket.News.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.NewsFragment;

public class News_Pager_Activity extends BaseActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * The intent must carry this as a decimal string, or parseInt throws in onCreate.
     */
    public String startPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__pager_);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("News");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        startPosition = getIntent().getExtras().getString("pos");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // With a limit of two and only two pages, neither fragment's view is destroyed when
        // swiping.
        viewPager.setOffscreenPageLimit(2);
        // Linking before setAdapter works because TabLayout picks up the adapter once the pager
        // gets one.
        tabLayout.setupWithViewPager(viewPager);
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        Bundle hindiArgs = new Bundle();
        // Hindi gets 0 and sits at page 0, so the "pos" value of 0 opens Hindi and 1 opens
        // English.
        hindiArgs.putInt("name", 0);
        NewsFragment hindiFragment = new NewsFragment();
        hindiFragment.setArguments(hindiArgs);
        newsPagerAdapter.fragments.add(hindiFragment);
        newsPagerAdapter.titles.add("Hindi");

        Bundle englishArgs = new Bundle();
        englishArgs.putInt("name", 1);
        NewsFragment englishFragment = new NewsFragment();
        englishFragment.setArguments(englishArgs);
        newsPagerAdapter.fragments.add(englishFragment);
        newsPagerAdapter.titles.add("English");

        viewPager.setAdapter(newsPagerAdapter);
        // Makes the tabs rebuild from the titles list now that both entries are present.
        newsPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(Integer.parseInt(startPosition));
    }

    public class NewsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are parallel lists: each page must be added to both at the same
         * index, since getPageTitle and getItem index them by the same position.
         */
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // that position yet, and it hands back the instance built in onCreate.
            return this.fragments.get(position);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, and back navigation is done by onBackPressed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
