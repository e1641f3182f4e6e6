/*
 * Hosts a two-tab screen whose pages show first- and second-innings lists. On creation it posts a
 * match-odds request through a new Volley queue and hands this activity to the success and error
 * listeners. setupPager builds the pages from inning1Data and inning2Data and attaches them to the
 * pager. onCreate links the tabs to the pager but never sets an adapter, so pages appear only once
 * setupPager runs with the lists already filled. A configurable banner opens Telegram, WhatsApp or
 * a plain link, and onPause/onResume flip the shared ad_check_resume flag.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import com.bumptech.glide.Glide;
import unnamed.InningOneFragment;
import unnamed.InningTwoFragment;
import unnamed.InningsEntry;
import unnamed.MatchOddsErrorListener;
import unnamed.MatchOddsRequest;
import unnamed.MatchOddsSuccessListener;
import unnamed.AppConfig;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Session_Pager_Activity extends BaseActivity {
    /**
     * setupPager puts this list into the first page's arguments, so it must hold its entries
     * before setupPager is called.
     */
    public ArrayList<InningsEntry> inning1Data = new ArrayList<>();
    /**
     * Same as inning1Data, but for the second page.
     */
    public ArrayList<InningsEntry> inning2Data = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Read from the "key" intent extra; it is null when the launching intent carried no such
     * extra.
     */
    public String matchKey;

    @Override
    public void onBackPressed() {
        // Only finishes the activity and skips super, so both the on-screen back button and the up
        // arrow just close this screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session__pager_);

        matchKey = getIntent().getStringExtra("key");

        View back = findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        viewPager = findViewById(R.id.viewpager);
        // A limit of 3 is more than the two pages setupPager adds, so both inning fragments stay
        // created while the user swipes between them.
        viewPager.setOffscreenPageLimit(3);

        // Every callback is empty, so the listener has no effect on paging.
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

        // A new queue is created on each onCreate, so recreating the activity (for example on
        // rotation) sends the odds request again.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = "http://odds-feed.example/api/values/MatchOdds";
        MatchOddsRequest call = new MatchOddsRequest(this, Request.Method.POST, url, new MatchOddsSuccessListener(this), new MatchOddsErrorListener(this));

        // The queue's response cache is emptied before the request is added, so the reply comes
        // from the server rather than from a stored copy.
        requestQueue.getCache().clear();
        requestQueue.add(call);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab titles come from the adapter's getPageTitle, so they stay blank until setupPager
        // installs an adapter.
        tabLayout.setupWithViewPager(viewPager);

        ImageView imgBanner = findViewById(R.id.img_banner);
        // A missing banner_ad_status defaults to "0" and hides the banner. The click listener
        // below is still attached either way.
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            imgBanner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(imgBanner);
        }
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.getString("banner_url", "").contains("t.me")) {
                    try {
                        Uri webpage = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        // Pinning the package makes startActivity throw when Telegram is not
                        // installed. The catch then opens Telegram's Play Store page instead.
                        myIntent.setPackage("org.telegram.messenger");
                        startActivity(myIntent);
                    } catch (Exception e) {
                        Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(myIntent);
                    }
                } else if (AppConfig.getString("banner_url", "").contains("+")) {

                    try {
                        // The whole banner_url string is used as the phone number, and the message
                        // is empty, so the chat opens with a blank text parameter.
                        String phoneNumber = AppConfig.getString("banner_url", "");
                        String message = "";
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + message));
                        startActivity(whatsappIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when WhatsApp is missing or the launch fails; it opens
                        // WhatsApp's Play Store listing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }

                } else {
                    // A URL with no app to open it shows a toast instead.
                    Uri webpage = Uri.parse(AppConfig.getString("banner_url", ""));
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    try {
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Session_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * fragments and pageTitles are parallel lists, so each page needs a matching title added in
     * the same order. getCount reads only fragments, so an extra fragment without a title makes
     * getPageTitle throw IndexOutOfBoundsException.
     */
    public class InningsPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> pageTitles = new ArrayList<>();

        public InningsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    /**
     * Static, but it needs a live activity: the adapter is a non-static inner class, so it is
     * created with activity.new and uses that activity's fragment manager.
     */
    public static void setupPager(final Session_Pager_Activity activity, final ViewPager pager) {
        InningsPagerAdapter adapter = activity.new InningsPagerAdapter(activity.getSupportFragmentManager());
        Fragment inningOne = new InningOneFragment();
        Bundle inningOneArgs = new Bundle();
        // The fragment receives the list under the key "array". Its contents at this moment are
        // what the first page is given.
        inningOneArgs.putSerializable("array", activity.inning1Data);
        inningOne.setArguments(inningOneArgs);
        adapter.fragments.add(inningOne);
        adapter.pageTitles.add("Inning 1");
        Fragment inningTwo = new InningTwoFragment();
        Bundle inningTwoArgs = new Bundle();
        inningTwoArgs.putSerializable("array", activity.inning2Data);
        inningTwo.setArguments(inningTwoArgs);
        adapter.fragments.add(inningTwo);
        adapter.pageTitles.add("Inning 2");
        // Setting the adapter here is also what gives the TabLayout its "Inning 1" and "Inning 2"
        // tabs.
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // Set to "0" before super.onPause() and back to "1" after super.onResume(), so the shared
        // flag reads "1" only while this screen is in the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
    }

}
