/*
 * Shows the two teams' player lists as two tabs, titled with team names from the intent and opened
 * on the team the caller asked for. onCreate reads the extras, builds one player fragment per team
 * through PlayerTabAdapter, and only then selects the starting tab.
 */
package com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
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
import unnamed.Team1PlayersFragment;
import unnamed.Team2PlayersFragment;

public class Team_Player_Details extends BaseActivity {

    /**
     * Read from the intent extras in onCreate; selectedTeam must be non-null because it is
     * compared with equals.
     */
    public String selectedTeam,team1Name,team2Name,matchKey;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public LinearLayout hiddenLayout;


    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the normal back handling.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team__player__details);

        toolbar = (Toolbar) findViewById(R.id.toobar_live_line);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Playing XI");
        // The layout's p2 section is always hidden on this screen.
        hiddenLayout = (LinearLayout) findViewById(R.id.p2);
        hiddenLayout.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With only two pages, a limit of 3 keeps both fragments alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // getExtras() must be non-null, so this screen has to be launched with these extras.
        matchKey = getIntent().getExtras().getString("match_key");
        selectedTeam = getIntent().getExtras().getString("team");
        team1Name = getIntent().getExtras().getString("team1_name");
        team2Name = getIntent().getExtras().getString("team2_name");

        final PlayerTabAdapter adapter = new PlayerTabAdapter(getSupportFragmentManager());
        // Team 1 is added first and team 2 second, which the selection below relies on: index 0 is
        // team 1, index 1 is team 2.
        adapter.addFragment(new Team1PlayersFragment().setMatchKey(matchKey), team1Name);
        adapter.addFragment(new Team2PlayersFragment().setMatchKey(matchKey), team2Name);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tabs take their labels from getPageTitle, that is, the two team names.
        tabLayout.setupWithViewPager(viewPager);

        // Only the exact value team1 opens the first tab; any other value, such as team2, opens
        // the second. Both branches set fixed mode, so both tabs are shown at once.
        if (selectedTeam.equals("team1")) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setCurrentItem(0);
        }else{
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * addFragment keeps the fragments and titles lists in step, so one position indexes both a
     * page and its tab label.
     */
    public class PlayerTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public PlayerTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
