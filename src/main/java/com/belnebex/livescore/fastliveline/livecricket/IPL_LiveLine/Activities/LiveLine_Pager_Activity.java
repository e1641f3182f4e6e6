/*
 * Shows the detail screen for one match. It reads the match fields from the launching intent's
 * extras, builds a tabbed ViewPager of info, optional live and scorecard fragments, and picks the
 * starting tab from the status extra, logging that choice to Firebase Analytics. A screenshot
 * button captures the main_bg layout to a bitmap, writes it as a PNG in the external cache, and
 * opens a share dialog whose option listeners receive this activity. shareImage then sends the
 * file through a FileProvider URI to WhatsApp, to Telegram or to any app. The lifecycle methods
 * write check_ad in the GCM preferences and ad_check_resume in AppConfig to track whether the
 * screen is shown, paused or destroyed.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ShareCancelClickListener;
import com.bumptech.glide.Glide;
import unnamed.LiveScoreFragment;
import unnamed.MatchInfoFragment;
import unnamed.MoreShareClickListener;
import unnamed.AppConfig;
import unnamed.ScorecardFragment;
import unnamed.TelegramShareClickListener;
import unnamed.WhatsappShareClickListener;

public class LiveLine_Pager_Activity extends BaseActivity {

    /**
     * Copied from the extras in onCreate and passed on to the tab fragments' arguments.
     */
    public String matchKey;
    public ViewPager viewPager;
    /**
     * A single editor on the GCM preferences, created in onCreate and reused by onResume, onPause
     * and onDestroy.
     */
    public SharedPreferences.Editor prefsEditor;
    public String title;

    public String matchType;
    public String date;
    public String seriesName;
    public String statusMatch;
    public String team1Full;
    public String team2Full;
    public String venue;
    public String status;
    /**
     * The layout the screenshot captures. It is assigned further down in onCreate, and the click
     * handler reads it only when tapped.
     */
    public RelativeLayout mainBg;
    /**
     * Decides whether the Live tab exists; only the value "all_match" adds it.
     */
    public String from;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the dialog from the latest screenshot tap; each tap builds a new one.
     */
    public Dialog shareDialog;

    @Override

    public void onBackPressed() {
        // Ends the screen at once; the layout's back button also calls this.
        finish();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveline_pager_activity);
        // The event for the screenshot tap and the event for the tab chosen in onCreate are both
        // logged through this instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ic_screenshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Bundle param1 = new Bundle();
                param1.putString("Click", "Screen_Shot");
                // Logged before the capture, so a tap is counted even when saving the file fails
                // later.
                mFirebaseAnalytics.logEvent("btn_Screen_Shot", param1);

                // The drawing cache is on only during the capture: the bitmap is taken through
                // createBitmap, and then the cache is switched off again.
                mainBg.setDrawingCacheEnabled(true);
                mainBg.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(mainBg.getDrawingCache());
                mainBg.setDrawingCacheEnabled(false);

                shareDialog = new Dialog(LiveLine_Pager_Activity.this);
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.setCancelable(true);
                shareDialog.setContentView(R.layout.dialog_screenshot_share);
                Window window = shareDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();

                params.gravity = Gravity.CENTER;
                // Clearing the blur flag keeps the screen behind the dialog unblurred; the dialog
                // sits centred, full width and as tall as its content.
                params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(params);

                shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With a transparent window background, only the dialog layout's own drawing
                // shows.
                shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ImageView img_screenshot = (ImageView) shareDialog.findViewById(R.id.dialog_screenshot_share_image);
                TextView btn_cancel = (TextView) shareDialog.findViewById(R.id.dialog_screenshot_share_cancel);
                LinearLayout whatsapp = shareDialog.findViewById(R.id.dialog_screenshot_share_whatsapp);
                LinearLayout telegram = shareDialog.findViewById(R.id.dialog_screenshot_share_telegram);
                LinearLayout more = shareDialog.findViewById(R.id.dialog_screenshot_share_more);

                img_screenshot.setImageBitmap(bitmap);

                // Every screenshot goes to the same path, my_images/Image_123.png under the
                // external cache directory, and replaces the one before it; mkdirs just returns
                // false when the folder already exists.
                File file = new File(getExternalCacheDir(),"my_images/");
                file.mkdirs();
                File file_name = new File(file,"Image_123.png");
                // If writing fails, a toast says so and the dialog does not open, so no older or
                // missing file is shared.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file_name);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG,100 ,fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(LiveLine_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(LiveLine_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Each share option, and cancel, gets its own listener that holds this activity.
                whatsapp.setOnClickListener(new WhatsappShareClickListener(LiveLine_Pager_Activity.this));
                telegram.setOnClickListener(new TelegramShareClickListener(LiveLine_Pager_Activity.this));
                more.setOnClickListener(new MoreShareClickListener(LiveLine_Pager_Activity.this));
                btn_cancel.setOnClickListener(new ShareCancelClickListener(LiveLine_Pager_Activity.this));

                shareDialog.show();
            }
        });
        // The editor is used by the lifecycle methods below to set check_ad.
        prefsEditor = this.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit();

        String ADPURCHASE = AppConfig.getString("ADPURCHASE", "0");
        // The extras bundle must be present with these keys; status and from also must not be
        // null, because equals is called on them further down.
        matchKey = getIntent().getExtras().getString("match_key");


        title = getIntent().getExtras().getString("title");
        seriesName = getIntent().getExtras().getString("series_name");
        date = getIntent().getExtras().getString("date");
        matchType = getIntent().getExtras().getString("type");

        statusMatch = getIntent().getExtras().getString("status_match");
        team1Full = getIntent().getExtras().getString("team1_full");
        team2Full = getIntent().getExtras().getString("team2_full");
        // The key is spelled "vanue" both here and in the info tab's arguments.
        venue = getIntent().getExtras().getString("vanue");
        status = getIntent().getExtras().getString("status");
        from = getIntent().getExtras().getString("from");

        ImageView img_banner;
        img_banner = findViewById(R.id.img_banner);
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "t.me" wins over "+", a "+" value goes to WhatsApp, and anything else is opened
                // as a plain link, with a toast when no app handles it.
                if (AppConfig.getString("banner_url", "").contains("t.me")) {

                    try {
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        // When the Telegram package cannot take the link, its store page opens
                        // instead.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    }
                } else {
                    if (AppConfig.getString("banner_url", "").contains("+")) {

                        try {
                            String url = AppConfig.getString("banner_url", "");
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + url + "&text="));
                            startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                        }

                    } else {
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(LiveLine_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        mainBg = (RelativeLayout) findViewById(R.id.main_bg);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // There are at most three tabs, so a limit of 3 keeps every tab's page alive while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int page) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }
        });

        // Tabs are added in order: Match Info at 0, Live at 1 only when from is "all_match", and
        // Scorecard last, which gives three tabs or two.
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        MatchInfoFragment matchInfoFragment = new MatchInfoFragment();
        Bundle matchInfoArgs = new Bundle();
        matchInfoArgs.putString("match_key", matchKey);
        // The title extra is stored under "match_number" for the info tab.
        matchInfoArgs.putString("match_number", title);
        matchInfoArgs.putString("series_name", seriesName);
        matchInfoArgs.putString("date", date);
        matchInfoArgs.putString("type", matchType);
        matchInfoArgs.putString("status_match", statusMatch);
        matchInfoArgs.putString("status", status);
        matchInfoArgs.putString("team1_full", team1Full);
        matchInfoArgs.putString("team2_full", team2Full);
        matchInfoArgs.putString("vanue", venue);
        matchInfoFragment.setArguments(matchInfoArgs);
        tabPagerAdapter.addFragment(matchInfoFragment, "Match Info");


        if (from.equals("all_match")) {
            LiveScoreFragment liveScoreFragment = new LiveScoreFragment();
            Bundle liveArgs = new Bundle();
            // The live tab gets the match key under "key" instead of "match_key", and the type
            // under "match_type".
            liveArgs.putString("key", matchKey);
            liveArgs.putString("match_type", matchType);
            liveScoreFragment.setArguments(liveArgs);
            tabPagerAdapter.addFragment(liveScoreFragment, "Live");
        }

        ScorecardFragment scorecardFragment = new ScorecardFragment();
        Bundle scorecardArgs = new Bundle();
        scorecardArgs.putString("match_key", matchKey);
        scorecardArgs.putString("status", status);
        scorecardFragment.setArguments(scorecardArgs);
        tabPagerAdapter.addFragment(scorecardFragment, "Scorecard");
        // All fragments are added before setAdapter, so the pager sees the final tab count.
        viewPager.setAdapter(tabPagerAdapter);
        tabPagerAdapter.notifyDataSetChanged();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab labels come from getPageTitle, that is, from the titles list.
        tabLayout.setupWithViewPager(viewPager);


        // Status "2" selects Scorecard, the last tab, and status "1" selects Live at index 1.
        // Without the Live tab, "1" also selects Scorecard and is logged as such.
        if (status.equals("2") || (status.equals("1") && !from.equals("all_match"))) {


            final Bundle param2 = new Bundle();
            param2.putString("Selected_Tab", "Scorecard");
            mFirebaseAnalytics.logEvent("btn_LPA_ScorecardFragment", param2);

            // Example: from "all_match" gives 3 tabs, so index 2; any other from gives 2 tabs, so
            // index 1. In both cases that index is Scorecard.
            viewPager.setCurrentItem(tabPagerAdapter.getCount() - 1);

        } else {

            if (status.equals("1")) {

                final Bundle param1 = new Bundle();
                param1.putString("Selected_Tab", "LiveLine");
                mFirebaseAnalytics.logEvent("btn_LPA_LiveDetailFragment", param1);

                // Reached only when from is "all_match", where index 1 is the Live tab.
                viewPager.setCurrentItem(1);

            } else {

                final Bundle param3 = new Bundle();
                param3.putString("Selected_Tab", "MatchInfo");
                mFirebaseAnalytics.logEvent("btn_LPA_MatchInfoFragment", param3);

                // Any other status, including an empty one, opens Match Info.
                viewPager.setCurrentItem(0);

            }
        }
    }

    /**
     * A pager adapter over two parallel lists. fragments and titles share one index, and
     * addFragment keeps them aligned by appending to both. getItem returns the stored instance
     * rather than creating a new one, so each fragment's arguments must be set before it is added.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabPagerAdapter(final FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // check_ad becomes "2" on destroy, "0" on pause and "1" on resume; apply writes these in
        // the background.
        prefsEditor.putString("check_ad", "2");
        prefsEditor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        prefsEditor.putString("check_ad", "0");
        prefsEditor.apply();
        // ad_check_resume is "0" while paused and "1" after resume, the same rule as the other
        // screens.
        AppConfig.putString("ad_check_resume", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        prefsEditor.putString("check_ad", "1");
        prefsEditor.apply();
        AppConfig.putString("ad_check_resume", "1");
    }

    /**
     * url is the file to share and type picks the target: "1" for WhatsApp, "2" for Telegram,
     * anything else for a chooser over every app that takes image/png. The file must lie under a
     * path the app's FileProvider exposes, and the authority package name + ".provider" must match
     * its manifest entry; otherwise getUriForFile throws IllegalArgumentException.
     */
    public void shareImage(File url, String type) {
        Uri uri = FileProvider.getUriForFile(LiveLine_Pager_Activity.this, getApplicationContext().getPackageName() + ".provider", url);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission on the content URI lets the receiving app open the PNG without any
        // storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        if (type.equals("1")) {
            try {
                // The text is the app name wrapped in asterisks, followed on a new line by the
                // store link for this package.
                share.putExtra(Intent.EXTRA_TEXT, "*Shared Screenshot via " + getResources().getString(R.string.app_name) + ":*\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                share.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(share, "Share Image"));

            } catch (Exception e) {

                // Any exception while starting the share is shown as a prompt to install WhatsApp.
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();

            }


        } else {
            if (type.equals("2")) {
                try {
                    share.putExtra(Intent.EXTRA_TEXT, "*Shared Screenshot via " + getResources().getString(R.string.app_name) + ":*\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                    share.setPackage("org.telegram.messenger");
                    startActivity(Intent.createChooser(share, "Share Image"));

                } catch (Exception e) {

                    // Any exception here is shown as a prompt to install Telegram.
                    Toast.makeText(getApplicationContext(), "Please Install Telegram", Toast.LENGTH_LONG).show();

                }

            } else {
                // The same text is built with a StringBuilder; with no package set, the chooser
                // lists every app that accepts the image.
                share.putExtra(Intent.EXTRA_TEXT, new StringBuilder("*Shared Screenshot via ").append(getResources().getString(R.string.app_name)).append(":*\nhttps://play.google.com/store/apps/details?id=").append(getApplicationContext().getPackageName()).toString());
                startActivity(Intent.createChooser(share, "Share Image"));

            }
        }

    }


}
