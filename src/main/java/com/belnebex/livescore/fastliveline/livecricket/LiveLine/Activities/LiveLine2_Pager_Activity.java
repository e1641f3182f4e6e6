/*
 * Shows one cricket match in a three-tab pager (match info, scorecard, commentary) built from the
 * launching intent's extras, with a remotely configured banner above it. onCreate reads the
 * extras, builds the pager through setupViewPager and then picks the opening tab from the status
 * extra. The toolbar's screenshot action captures the main layout, writes it as a PNG to the
 * external cache and opens a share dialog. shareImage sends a given file to WhatsApp, Telegram or
 * the system chooser. The resume, pause and destroy callbacks write a "check_ad" flag to the "GCM"
 * preferences.
 */
package com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities;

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
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CommentaryFragment;
import unnamed.ConfigKeys;
import unnamed.MatchInfoFragment;
import unnamed.MoreShareClickListener;
import unnamed.ScorecardFragment;
import unnamed.ShareCancelClickListener;
import unnamed.TelegramShareClickListener;
import unnamed.UrlBuilder;
import unnamed.WhatsappShareClickListener;

/**
 * Every field is set in onCreate or onCreateOptionsMenu, so onCreate must run before the menu
 * click and lifecycle handlers that read them.
 */
public class LiveLine2_Pager_Activity extends BaseActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Picks the opening tab in onCreate and is also passed to all three fragments.
     */
    public String status;
    public String matchKey,team1Name,team2Name,seriesName,matchNumber,matchDate,matchType;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences sharedPreferences;
    /**
     * One editor is kept for the activity's lifetime and reused by the resume, pause and destroy
     * handlers.
     */
    public SharedPreferences.Editor editor;
    /**
     * A new dialog is built on each screenshot click and replaces the previous one.
     */
    public Dialog shareDialog;
    public ImageView screenShotView;

    /**
     * The view that is captured into the screenshot bitmap.
     */
    public RelativeLayout mainLayout;
    /**
     * Sends the toolbar's up arrow through normal back handling; returning true marks the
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
        setContentView(R.layout.liveline_pager2_activity);
        toolbar = (Toolbar) findViewById(R.id.toobar_live_line);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fs_toolbar));
        sharedPreferences = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Extras must be present: a missing bundle throws here, and a missing "status" throws
        // later at status.equals.
        matchKey = getIntent().getExtras().getString("match_key");
        status = getIntent().getExtras().getString("status");
        team1Name = getIntent().getExtras().getString("team1name");
        team2Name = getIntent().getExtras().getString("team2name");
        seriesName = getIntent().getExtras().getString("series_name");
        matchNumber = getIntent().getExtras().getString("match_number");
        matchDate = getIntent().getExtras().getString("date");
        matchType = getIntent().getExtras().getString("type");

        getSupportActionBar().setTitle(team1Name+" vs "+ " " +team2Name+"  (No Ads)");

        final ImageView banner = (ImageView) findViewById(R.id.img_banner);
        // BANNER_STATUS defaults to "0", so an unset key hides the banner just as an explicit "0"
        // does; any other value loads BANNER_IMAGE into it.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            banner.setVisibility(View.GONE);
        } else {
                        Glide.with(getApplicationContext())
                .load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, ""))

                .into(banner);
        }

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A link containing "t.me" is first sent only to the Telegram app; if starting it
                // throws, for example because Telegram is not installed, the store listing for
                // Telegram opens instead.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")){
                    Uri uri;
                    Intent intent;
                    try {
                        uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    }catch (Exception e){
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }else {
                    // Any other link goes to whatever app handles ACTION_VIEW for it, with a toast
                    // when no app can.
                    Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(LiveLine2_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        mainLayout = findViewById(R.id.main_bg);


        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // With three pages and a limit of 3, every page stays within range of any current page, so
        // none of the fragments is torn down while swiping.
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
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tab indexes follow the order in setupViewPager: 0 is Match Info, 1 is Scorecard, 2 is
        // Commentary. So status "2" and status "1" both open Scorecard but log different events,
        // and any other value opens Match Info.
        if (status.equals("2")) {
            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "Scorecard");
            firebaseAnalytics.logEvent("btn_LPA_ScorecardFragment", bundle);
            viewPager.setCurrentItem(1);
        } else  if (status.equals("1")) {
            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "LiveLine");
            firebaseAnalytics.logEvent("btn_LPA_LiveDetailFragment", bundle);
            viewPager.setCurrentItem(1);
        }else {
            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "MatchInfo");
            firebaseAnalytics.logEvent("btn_LPA_MatchInfoFragment", bundle);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The order of the addFragment calls fixes each page's index and tab title, and the status
     * check in onCreate relies on it.
     */
    private void setupViewPager(ViewPager viewPager) {

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Match Info and Scorecard take their data through builder methods, while Commentary
        // receives the match key and status as an argument bundle.
        tabPagerAdapter.addFragment(new MatchInfoFragment().withMatchDetails(matchKey,team1Name,team2Name,seriesName,matchNumber,matchDate,matchType,status), "Match Info");
        tabPagerAdapter.addFragment(new ScorecardFragment().withScorecard(matchKey, false, status), "Scorecard");
        Bundle commentaryArgs = new Bundle();
        commentaryArgs.putString("match_key", matchKey);
        commentaryArgs.putString("status", status);
        Fragment commentaryFragment = new CommentaryFragment();
        commentaryFragment.setArguments(commentaryArgs);
        tabPagerAdapter.addFragment(commentaryFragment, "Commentary");
        viewPager.setAdapter(tabPagerAdapter);
        tabPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the page fragments and their tab titles in two parallel lists.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Adding to both lists together keeps them the same length, so position i gives a matching
         * fragment and title.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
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
         * The adapter returns the same instance it was given, and FragmentPagerAdapter only asks
         * for it when no fragment for that position is attached yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_screen_shot, menu);
        // The menu item may have no action view, in which case no click handler is installed.
        screenShotView = (ImageView) menu.findItem(R.id.screen_shot).getActionView();
        if (screenShotView != null) {
            screenShotView.setImageResource(R.drawable.ic_screenshort_black_24);
            screenShotView.setPadding(0, 0, 30, 0);
            screenShotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = UrlBuilder.bundleOf("Click", "Screen_Shot");
                    firebaseAnalytics.logEvent("btn_Screen_Shot", bundle);
                    // The cache is built and copied into a new bitmap before caching is switched
                    // off, because turning it off releases the cached bitmap.
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.buildDrawingCache(true);
                    Bitmap bitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    mainLayout.setDrawingCacheEnabled(false);
                    shareDialog = new Dialog(LiveLine2_Pager_Activity.this);
                    // No title, cancelable with back or an outside tap, centered, full width and
                    // content height, on a transparent window so the layout's own background
                    // shapes the dialog.
                    shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    shareDialog.setCancelable(true);
                    shareDialog.setContentView(R.layout.dialog_screenshot_share);
                    Window dialogWindow = shareDialog.getWindow();
                    WindowManager.LayoutParams windowAttributes = dialogWindow.getAttributes();
                    windowAttributes.gravity = Gravity.CENTER;
                    windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                    dialogWindow.setAttributes(windowAttributes);
                    shareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = shareDialog.findViewById(R.id.dialog_screenshot_share_image);
                    TextView cancel = shareDialog.findViewById(R.id.dialog_screenshot_share_cancel);
                    LinearLayout whatsapp = shareDialog.findViewById(R.id.dialog_screenshot_share_whatsapp);
                    LinearLayout telegram = shareDialog.findViewById(R.id.dialog_screenshot_share_telegram);
                    LinearLayout more = shareDialog.findViewById(R.id.dialog_screenshot_share_more);
                    imageView.setImageBitmap(bitmap);
                    // Each capture writes to the same file name, so a new screenshot overwrites
                    // the last one. The file must sit in a directory that the FileProvider used in
                    // shareImage exposes, or getUriForFile throws.
                    File imageDir = new File(LiveLine2_Pager_Activity.this.getExternalCacheDir(), "my_images/");
                    imageDir.mkdirs();
                    File imageFile = new File(imageDir, "Image_123.png");
                    FileOutputStream fOut = null;
                    // If writing fails, a toast says so and the dialog stays closed, so a stale or
                    // missing file is never shared.
                    try {
                        fOut = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(LiveLine2_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(LiveLine2_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // These handlers are attached only after the file has been written, so a
                    // failed save never reaches them.
                    whatsapp.setOnClickListener(new WhatsappShareClickListener(LiveLine2_Pager_Activity.this));
                    telegram.setOnClickListener(new TelegramShareClickListener(LiveLine2_Pager_Activity.this));
                    more.setOnClickListener(new MoreShareClickListener(LiveLine2_Pager_Activity.this));
                    cancel.setOnClickListener(new ShareCancelClickListener(LiveLine2_Pager_Activity.this));
                    shareDialog.show();

                }
            });
        }
        return true;

    }

    // app: "1" shares to WhatsApp, "2" to Telegram, anything else opens the system chooser
    public void shareImage(File file, String app) {
        // The FileProvider authority is the package name plus ".provider", and it turns the file
        // into a content URI that another app can open.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setFlags replaces every earlier flag with NEW_TASK, and addFlags then adds the read
        // grant so the receiving app can open the URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        // For "1" and "2", setPackage limits the chooser to that one app, and any exception thrown
        // while starting it shows the install prompt.
        if (app.equals("1")) {
            try {
                intent.putExtra(Intent.EXTRA_TEXT, "*Shared Screenshot via ScoreMate:*\n" +
                        "scoremate.example");
                intent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(intent, "Share Image"));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
            }
        } else if (app.equals("2")) {
            try {
                intent.putExtra(Intent.EXTRA_TEXT, "Shared Screenshot via ScoreMate:\n" +
                        "scoremate.example");
                intent.setPackage("org.telegram.messenger");
                startActivity(Intent.createChooser(intent, "Share Image"));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Telegram", Toast.LENGTH_LONG).show();
            }
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, "Shared Screenshot via ScoreMate:\n" +
                    "scoremate.example");
            startActivity(Intent.createChooser(intent, "Share Image"));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With a normal close the flag goes "1" on resume, "0" on pause and then "2" here, so "2"
        // is the last value once the screen is gone. apply writes to disk asynchronously.
        editor.putString("check_ad", "2");
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Written each time the screen leaves the foreground, including just before onDestroy.
        editor.putString("check_ad", "0");
        editor.apply();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Written each time the screen returns to the foreground; the editor already exists
        // because onCreate always runs first.
        editor.putString("check_ad", "1");
        editor.apply();
    }
}
