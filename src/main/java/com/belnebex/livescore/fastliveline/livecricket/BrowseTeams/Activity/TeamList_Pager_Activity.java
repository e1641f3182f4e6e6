/*
 * Shows one team's matches in two swipeable tabs, "Recent" and "Upcoming", each backed by its own
 * fragment. onCreate reads the team key from the launching intent's "team_key" extra before
 * building the pager. That ordering lets each fragment receive the key in its arguments bundle.
 * The tab strip is linked to the pager afterwards, so tab labels come from the adapter's title
 * list. The same config-driven banner as the other list screens sits below.
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.RecentFragment;
import unnamed.UpcomingFragment;

public class TeamList_Pager_Activity extends BaseActivity {
    public TabLayout mTabLayout;
    public ViewPager mPager;
    public Toolbar toolbar;
    /**
     * Stays null if the intent carries no "team_key" extra. In that case null is what each
     * fragment finds under that key.
     */
    public String teamKey = null;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_team_list__pager_ );
        toolbar = findViewById( R.id.toobar_live_line );
        setSupportActionBar( toolbar );
        // getSupportActionBar returns the same bar on both uses here, so setting the title through
        // mActionBar affects the toolbar just installed.
        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        mActionBar.setTitle( "Match List" );
        // Must be read before setupViewPager runs, because addFragment copies the value into each
        // bundle at that moment.
        teamKey = getIntent().getStringExtra( "team_key" );
        mPager = findViewById( R.id.viewpager );
        // A limit of 3 exceeds the two pages, so once created both fragments stay alive while
        // swiping.
        mPager.setOffscreenPageLimit( 3 );
        mPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int value) {

            }

            @Override
            public void onPageScrollStateChanged(int value) {

            }
        } );
        // The adapter is attached before setupWithViewPager. The tab layout can then read the page
        // count and titles when it links.
        setupViewPager( mPager );
        mTabLayout = findViewById( R.id.tabs );
        mTabLayout.setupWithViewPager( mPager );

        ImageView banner = (ImageView) findViewById( R.id.img_banner );
        // Status "0", or a missing key, hides the banner. Otherwise Glide loads the configured
        // image.
        if (AppConfig.getString( ConfigKeys.BANNER_STATUS, "0" ).equals( "0" )) {
            banner.setVisibility( View.GONE );
        } else {
            Glide.with( getApplicationContext() ).load( AppConfig.getString( ConfigKeys.BANNER_IMAGE, "" ) ).into( banner );
        }
        banner.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getString( ConfigKeys.BANNER_URL, "" ).contains( "t.me" )) {
                    try {
                        Uri telegram = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        // Restricting to one package makes a missing app raise an exception. The
                        // catch responds by opening the store listing instead.
                        sendIntent.setPackage( "org.telegram.messenger" );
                        startActivity( sendIntent );
                    } catch (Exception e) {
                        Uri telegram = Uri.parse( "https://play.google.com/store/apps/details?id=org.telegram.messenger" );
                        Intent sendIntent = new Intent( Intent.ACTION_VIEW, telegram );
                        startActivity( sendIntent );
                    }
                } else {
                    // Links without "t.me" go to any handler app. If none exists, the caught
                    // ActivityNotFoundException becomes a short toast.
                    Uri link = Uri.parse( AppConfig.getString( ConfigKeys.BANNER_URL, "" ) );
                    Intent sendIntent = new Intent( Intent.ACTION_VIEW, link );
                    try {
                        startActivity( sendIntent );
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(TeamList_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } );
    }

    private void setupViewPager(ViewPager viewPager) {

        TeamPagerAdapter adapter = new TeamPagerAdapter(getSupportFragmentManager());
        // The call order fixes the page positions: Recent is 0 and Upcoming is 1. Both fragments
        // share the same key.
        adapter.addFragment(new RecentFragment(), teamKey, "Recent");
        adapter.addFragment(new UpcomingFragment(),teamKey,"Upcoming");
        viewPager.setAdapter( adapter );
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds two parallel lists in which index i of fragments pairs with index i of titles.
     * addFragment is the only method here that grows them, and it always adds to both together.
     */
    public class TeamPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TeamPagerAdapter(FragmentManager fm) {
            super( fm );
        }

        @Override
        public Fragment getItem(int position) {
            // An index outside the list throws. The pager asks only for positions below getCount.
            return fragments.get( position );
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get( position );
        }

        /**
         * The arguments are set before the fragment is stored, replacing any arguments it already
         * had, so they are in place whenever the pager first attaches it.
         */
        public void addFragment(Fragment fragment,String teamKey, String title) {
            Bundle b = new Bundle();
            b.putString("team_key",teamKey);
            fragment.setArguments(b);
            fragments.add( fragment );
            titles.add( title );
        }
    }
}
