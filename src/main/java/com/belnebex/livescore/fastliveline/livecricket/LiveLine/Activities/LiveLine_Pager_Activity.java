/*
 * Shows one cricket match as swipeable tabs built from the launching intent's extras, and lets the
 * user share a screenshot of the screen. onCreate reads the extras into fields, passes them to the
 * tab fragments through FragmentTabAdapter and picks the opening tab from status. The options menu
 * adds a capture button that writes the screen to a cache PNG and opens a share dialog, while
 * shareScreenshot turns such a file into a send intent. Back presses read static state on
 * LiveScoreFragment, and each lifecycle step records a check_ad value in the GCM preferences.
 */
package com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import unnamed.LiveScoreFragment;
import unnamed.MatchInfoFragment;
import unnamed.MoreShareClickListener;
import unnamed.ExitCancelClickListener;
import unnamed.ExitOkClickListener;
import unnamed.ScorecardFragment;
import unnamed.ShareCancelClickListener;
import unnamed.TelegramShareClickListener;
import unnamed.UrlBuilder;
import unnamed.WhatsappShareClickListener;

public class LiveLine_Pager_Activity extends BaseActivity {

    /**
     * Filled once from the intent extras in onCreate and handed to the fragments; key goes only to
     * LiveScoreFragment, and status decides both which tabs exist and which one opens first.
     */
    public String key, team1, team2, team1Full, team2Full, flag1, flag2, status;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public Toolbar toolbar;
    /**
     * Also read from the extras; matchKey, not key, identifies the match for the info, scorecard
     * and commentary tabs.
     */
    public String matchKey, seriesName, matchNumber, date, type;

    /**
     * mainBg is the view captured for screenshots; screenShotView stays null until
     * onCreateOptionsMenu runs, and stays null if the menu item has no action view.
     */
    public RelativeLayout mainBg;
    public ImageView screenShotView;

    /**
     * A new dialog is built on every screenshot click, so this field refers only to the latest
     * one.
     */
    public Dialog shareDialog;
    public FirebaseAnalytics analytics;

    /**
     * The private GCM preference file; the lifecycle callbacks write check_ad through the single
     * editor kept here.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed so it gets the same exit dialog and
        // handler cleanup as the system back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveline_pager_activity);

        toolbar = (Toolbar) findViewById(R.id.toobar_live_line);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        analytics = FirebaseAnalytics.getInstance(this);

        Window window = this.getWindow();
        // Clearing translucent status and asking the window to draw system bar backgrounds are
        // both needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fs_toolbar));

        prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Every extra is read through getExtras(), so launching without extras throws here; status
        // must also be non-null because it is later compared with equals.
        key = getIntent().getExtras().getString("key");
        team1 = getIntent().getExtras().getString("team1");
        team2 = getIntent().getExtras().getString("team2");
        team1Full = getIntent().getExtras().getString("team1_full");
        team2Full = getIntent().getExtras().getString("team2_full");
        flag1 = getIntent().getExtras().getString("flag1");
        flag2 = getIntent().getExtras().getString("flag2");
        status = getIntent().getExtras().getString("status");
        matchKey = getIntent().getExtras().getString("match_key");
        seriesName = getIntent().getExtras().getString("series_name");
        matchNumber = getIntent().getExtras().getString("match_number");
        date = getIntent().getExtras().getString("date");
        type = getIntent().getExtras().getString("type");
        getIntent().getExtras().getBoolean("adsVisibility");

        ab.setTitle(team1 + " vs " + team2 + "  (No Ads)");

        ImageView imageView_banner = findViewById(R.id.img_banner);
        // A BANNER_STATUS of "0", which is also the default when the key is unset, hides the
        // banner; any other value loads BANNER_IMAGE with Glide.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            imageView_banner.setVisibility(View.GONE);

        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, "")).into(imageView_banner);
        }
        // The listener is attached even when the banner is hidden, but a GONE view receives no
        // clicks.
        imageView_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Links containing t.me are pinned to one messaging package; any exception, such
                // as that package being absent, falls back to the store page for it.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")) {
                    try {
                        Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    // Other links open in whatever app handles them, with a toast when none does.
                    Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(LiveLine_Pager_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mainBg = (RelativeLayout) findViewById(R.id.main_bg);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 3 keeps up to three pages on each side alive, so with at most four tabs every
        // fragment stays attached while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        final FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tab order matters: the index-based selection below assumes Match Info at 0, Live Match
        // at 1 and Scorecard, when present, at 2.
        adapter.addFragment(new MatchInfoFragment()
                .withMatchDetails(matchKey, team1Full, team2Full, seriesName, matchNumber,
                        date, type, status), "Match Info");
        adapter.addFragment(new LiveScoreFragment()
                .createLiveLineFragment(key, team1, team2, team1Full, team2Full,
                        flag1, flag2, status, date), "Live Match");
        // Status "0" omits Scorecard, giving three tabs with Commentary at index 2; any other
        // status gives four.
        if (!status.equals("0")) {
            adapter.addFragment(new ScorecardFragment()
                    .withScorecard(matchKey, true, status), "Scorecard");
        }
        adapter.addFragment(new CommentaryFragment()
                .createCommentaryFragment(matchKey, status), "Commentary");
        // All fragments are added before the adapter is attached, and notifyDataSetChanged then
        // refreshes the page count.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page and labels it from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Example: status "2" always has four tabs, so index 2 is Scorecard; status "1" opens Live
        // Match at 1; "0" or any other value opens Match Info at 0. Each branch logs an analytics
        // event naming the chosen tab before switching.
        if (status.equals("2")) {

            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "Scorecard");
            analytics.logEvent("btn_LPA_ScorecardFragment", bundle);
            viewPager.setCurrentItem(2);

        } else if (status.equals("1")) {

            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "LiveLine");
            analytics.logEvent("btn_LPA_LiveDetailFragment", bundle);
            viewPager.setCurrentItem(1);

        } else {

            Bundle bundle = UrlBuilder.bundleOf("Selected_Tab", "MatchInfo");
            analytics.logEvent("btn_LPA_MatchInfoFragment", bundle);
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The screenshot item's action view is cast to ImageView, so the menu resource must give
        // it an ImageView action view or this throws; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_screen_shot, menu);

        MenuItem screenShot = menu.findItem(R.id.screen_shot);
        screenShotView = (ImageView) screenShot.getActionView();
        if (screenShotView != null) {
            screenShotView.setImageResource(R.drawable.ic_screenshort_black_24);
            // setPadding works in pixels, so the 30-pixel right gap varies in size with screen
            // density.
            screenShotView.setPadding(0, 0, 30, 0);
            screenShotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = UrlBuilder.bundleOf("Click", "Screen_Shot");
                    analytics.logEvent("btn_Screen_Shot", bundle);

                    // Capture the main layout as a bitmap
                    mainBg.setDrawingCacheEnabled(true);
                    // The bitmap is taken while the cache is enabled, then the cache is switched
                    // off again so it is not kept for later draws.
                    mainBg.buildDrawingCache(true);

                    Bitmap bitmap = Bitmap.createBitmap(mainBg.getDrawingCache());
                    mainBg.setDrawingCacheEnabled(false);

                    // setCancelable(true) lets the back key close the dialog without choosing a
                    // target.
                    shareDialog = new Dialog(LiveLine_Pager_Activity.this);
                    shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    shareDialog.setCancelable(true);
                    shareDialog.setContentView(R.layout.dialog_screenshot_share);

                    Window window = shareDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER;
                    // Clearing FLAG_BLUR_BEHIND keeps the screen behind unblurred; the width then
                    // matches the parent and the window background becomes transparent so only the
                    // layout's own drawing shows.
                    params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                    window.setAttributes(params);

                    shareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    ImageView shareImage = shareDialog.findViewById(R.id.dialog_screenshot_share_image);
                    TextView shareCancel = shareDialog.findViewById(R.id.dialog_screenshot_share_cancel);
                    LinearLayout whatsappLayout = shareDialog.findViewById(R.id.dialog_screenshot_share_whatsapp);
                    LinearLayout telegramLayout = shareDialog.findViewById(R.id.dialog_screenshot_share_telegram);
                    LinearLayout moreLayout = shareDialog.findViewById(R.id.dialog_screenshot_share_more);

                    // The preview shows the in-memory bitmap, while sharing relies on the PNG file
                    // written next.
                    shareImage.setImageBitmap(bitmap);
                    // Files go under the app's external cache in my_images; the mkdirs result is
                    // ignored, so a missing folder surfaces as the FileNotFoundException below.
                    File cachePath = new File(getExternalCacheDir(), "my_images/");
                    cachePath.mkdirs();
                    // When the file cannot be written, a toast says so and the dialog stays closed,
                    // so no older or missing image is shared.
                    File file = new File(cachePath, "Image_123.png");
                    // The file name is fixed, so each capture overwrites the previous image; the
                    // quality value 100 is ignored for PNG, which is lossless.
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(LiveLine_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(LiveLine_Pager_Activity.this, "Could not save the screenshot", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Listeners are wired only after the file has been written, and the dialog is
                    // shown last.
                    whatsappLayout.setOnClickListener(new WhatsappShareClickListener(LiveLine_Pager_Activity.this));
                    telegramLayout.setOnClickListener(new TelegramShareClickListener(LiveLine_Pager_Activity.this));
                    moreLayout.setOnClickListener(new MoreShareClickListener(LiveLine_Pager_Activity.this));
                    shareCancel.setOnClickListener(new ShareCancelClickListener(LiveLine_Pager_Activity.this));

                    shareDialog.show();
                }
            });
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The only request code onRequestPermissionsResult reacts to.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Wraps imageFile in a FileProvider content URI, whose authority is the package name plus
     * .provider and must match the provider declared for the app, then sends it as an image/png
     * ACTION_SEND. Tags "1" and "2" pin the intent to one messaging package each and show an
     * install toast on any exception; every other tag opens the general chooser.
     */
    public void shareScreenshot(File imageFile, String tag) {
        Uri path = FileProvider.getUriForFile(LiveLine_Pager_Activity.this, getApplicationContext().getPackageName() + ".provider", imageFile);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
        sharingIntent.setType("image/png");
        if (tag.equals("1")) {
            try {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "*Shared Screenshot via ScoreBuddy:*\n" + "scorebuddy.example");
                sharingIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Whatsapp", Toast.LENGTH_LONG).show();
            }
        } else if (tag.equals("2")) {
            try {
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Shared Screenshot via ScoreBuddy:\n" + "scorebuddy.example");
                sharingIntent.setPackage("org.telegram.messenger");
                startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please Install Telegram", Toast.LENGTH_LONG).show();
            }
        } else {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Shared Screenshot via ScoreBuddy:\n" + "scorebuddy.example");
            startActivity(Intent.createChooser(sharingIntent, "Share Image"));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // An empty result array means the request was cancelled; only a grant of the first
                // permission shows a toast, and a denial does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before the branch, so it fires whether or not the exit dialog
        // appears.
        Bundle bundle = UrlBuilder.bundleOf("Click", "btn_DPA_Backpress");
        analytics.logEvent("btn_DPA_Backpress", bundle);

        // The back press is blocked behind an exit dialog while the live-line fragment's loading
        // view is visible; this reads a static view on LiveScoreFragment, so that fragment must
        // have created it before back is pressed.
        if (LiveScoreFragment.liveLayout.getVisibility() == View.VISIBLE) {
            final Dialog exitDialog = new Dialog(LiveLine_Pager_Activity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses the exit dialog and leaves the activity open.
            exitDialog.setCancelable(true);
            exitDialog.setContentView(R.layout.exit_toasty);

            Window window = exitDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            params.gravity = Gravity.CENTER;
            params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

            window.setAttributes(params);

            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView txt_exit_cancel = exitDialog.findViewById(R.id.txt_exit_cancel);
            TextView txt_exit_ok = exitDialog.findViewById(R.id.txt_exit_ok);

            // The dialog is handed to both listeners; on this path onBackPressed itself never
            // calls super, so the activity stays open here.
            txt_exit_ok.setOnClickListener(new ExitOkClickListener(LiveLine_Pager_Activity.this, exitDialog));
            txt_exit_cancel.setOnClickListener(new ExitCancelClickListener(LiveLine_Pager_Activity.this, exitDialog));
            exitDialog.show();
        } else {

            // Passing null removes every pending callback and message on the fragment's static
            // handler, so none runs after the activity finishes.
            LiveScoreFragment.handler.removeCallbacksAndMessages(null);
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume writes "1", onPause "0" and onDestroy "2", so the stored value follows the
        // latest lifecycle step; apply saves in the background.
        prefsEditor.putString("check_ad", "0");
        prefsEditor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        prefsEditor.putString("check_ad", "1");
        prefsEditor.apply();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        prefsEditor.putString("check_ad", "2");
        prefsEditor.apply();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends to together, so
     * one position indexes both; FragmentPagerAdapter calls getItem only when its manager has no
     * fragment yet for that position.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // The count is just the list size, so a position past the last added fragment throws
            // from the list in getPageTitle or getItem.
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
