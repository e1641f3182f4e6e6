/*
 * Builds a settings screen whose rows open other screens or external apps: the store listing, a
 * share sheet, a contact screen, and SettingDetailsActivity with a title plus one of the codes
 * "1", "3", "4" or "5". The update row reads the installed versionName and starts UpdateChecker,
 * an AsyncTask that loads the store page off the main thread. That task keeps whatever text it
 * matches in latestVersion and then, back on the main thread, compares it with the installed
 * version to show either an update dialog or a toast. A banner image is hidden or loaded from
 * AppConfig values, and tapping it opens the configured link.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belnebex.livescore.fastliveline.livecricket.Activities.Contact_US_Activity;
import com.belnebex.livescore.fastliveline.livecricket.Activities.UpdateCancelClickListener;
import com.belnebex.livescore.fastliveline.livecricket.Activities.UpdateOkClickListener;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;

/**
 * The row layouts are held in fields and each gets its click listener in onCreate.
 */
public class Setting_Activity extends BaseActivity {
    public LinearLayout rateLayout, updateLayout, shareLayout, reportLayout, aboutLayout, termLayout, privacyLayout, contactLayout, disclaimerLayout, contactUsLayout;
    public Toolbar toolbar;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        //TextView Initialize
        TextView s_rate = (TextView) findViewById(R.id.s_rate);
        TextView s_update = (TextView) findViewById(R.id.s_update);
        TextView s_share = (TextView) findViewById(R.id.s_share);
        TextView s_report = (TextView) findViewById(R.id.s_report);
        TextView s_about = (TextView) findViewById(R.id.s_about);
        TextView s_privacy = (TextView) findViewById(R.id.s_privacy);
        TextView s_contact = (TextView) findViewById(R.id.s_contact);
        TextView s_disclaimer = (TextView) findViewById(R.id.s_disclaimer);
        //Layout Intialize
        rateLayout = (LinearLayout) findViewById(R.id.ll_rate);
        updateLayout = (LinearLayout) findViewById(R.id.ll_update);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        reportLayout = (LinearLayout) findViewById(R.id.ll_report);
        aboutLayout = (LinearLayout) findViewById(R.id.ll_about);
        termLayout = (LinearLayout) findViewById(R.id.ll_term);
        privacyLayout = (LinearLayout) findViewById(R.id.ll_privacy);
        contactLayout = (LinearLayout) findViewById(R.id.ll_contact);
        disclaimerLayout = (LinearLayout) findViewById(R.id.ll_dis);
        contactUsLayout = (LinearLayout) findViewById(R.id.ll_contactus);

        //ToolBar
        toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);
        // The toolbar setup follows the same order as in SettingDetailsActivity: install it as the
        // action bar first, then set the fixed title and the up arrow.
        getSupportActionBar().setTitle("Setting");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing URI from the running package name. For example, package
                // com.example.app gives ...details?id=com.example.app, and ACTION_VIEW lets
                // whichever app handles that URL open it.
                final Uri uri = Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append(getApplicationContext().getPackageName()).toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageInfo with flags 0 returns basic metadata for this app; its versionName
                // is the version string compared against the store page later.
                PackageManager manager = Setting_Activity.this.getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(Setting_Activity.this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = info.versionName;
                // UpdateChecker is an inner class, so it keeps a reference to this activity and
                // uses it in onPostExecute to build dialogs and toasts.
                UpdateChecker updateChecker = new UpdateChecker(version, Setting_Activity.this);
                // execute runs doInBackground on a worker thread and then onPostExecute on the
                // main thread. The empty array means no parameters are passed in.
                updateChecker.execute(new String[0]);
            }
        });

        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, Contact_US_Activity.class);
                startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                String shareSubject = "Title Of The Post";
                // The shared text is the R.string.sharing resource followed by a space and the
                // same store link used by the rate row.
                String shareBody = getString(R.string.sharing) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser shows the picker titled "Share link!" instead
                // of sending straight to a default app.
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            }
        });
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each details row passes a title and a code that must match a branch in
                // SettingDetailsActivity. Here "1" selects the about text; terms uses "3", privacy
                // "4" and disclaimer "5".
                Intent intent = new Intent(Setting_Activity.this, SettingDetailsActivity.class);
                intent.putExtra("title", "About Us");
                intent.putExtra("details", "1");
                startActivity(intent);
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        termLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, SettingDetailsActivity.class);
                intent.putExtra("title", "Terms and Conditions");
                intent.putExtra("details", "3");
                startActivity(intent);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, SettingDetailsActivity.class);
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("details", "4");
                startActivity(intent);
            }
        });

        disclaimerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, SettingDetailsActivity.class);
                intent.putExtra("title", "Disclaimer");
                intent.putExtra("details", "5");
                startActivity(intent);
            }
        });

        ImageView mBanner = findViewById(R.id.img_banner);

        // The banner shows only when BANNER_STATUS is something other than "0". The default of "0"
        // means a missing key hides it, and Glide loads the BANNER_IMAGE URL into the view
        // asynchronously.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            mBanner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, "")).into(mBanner);
        }

        // The listener is attached even when the banner is hidden, but a view set to GONE receives
        // no taps.
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Links containing "t.me" are aimed at the fixed messenger package set below. If
                // starting that activity throws, for example ActivityNotFoundException when no
                // such app is installed, the catch opens that package's store page instead.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")) {
                    try {
                        Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        //This is the package name of the app, in this case Telegram
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    // Other links open in whatever app handles ACTION_VIEW; an empty bannerLink,
                    // or one no app handles, only shows a toast.
                    Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Setting_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * UpdateChecker passes its result through the latestVersion field rather than through the
     * task's return value. AsyncTask makes sure doInBackground finishes, and its writes are
     * visible, before onPostExecute runs.
     */
    public class UpdateChecker extends AsyncTask {

        public String latestVersion;
        public String currentVersion;
        public final Setting_Activity settingActivity = Setting_Activity.this;

        /**
         * Stores the installed version string; onPostExecute compares it with the fetched one.
         */
        public UpdateChecker(String version, Context context) {
            this.currentVersion = version;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                // Requests the store page with hl=en so that the English label matched below is
                // present. The 30000 ms timeout and the two headers are set on the connection's
                // request object before get() performs the fetch.
                Connection request = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                Connection.Request requestData = request.request();
                requestData.timeout(30000);
                request.request().header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                request.request().header("Referer", "http://www.google.com");
                Document page = request.get();
                // Collector.collect with ContainsText gathers every element whose text contains
                // "Current Version". The nested loops overwrite latestVersion with each child's
                // text, so the last child of the last match wins, and no match leaves the field
                // null.
                for (Element element : Collector.collect(new Evaluator.ContainsText("Current Version"), page)) {
                    for (Element child : element.children()) {
                        latestVersion = child.text();
                    }
                }
                // The empty JSONObject is only a placeholder return value; onPostExecute never
                // reads its contents.
                JSONObject object = new JSONObject();
                return object;
            } catch (IOException e) {
                // An IOException, such as a network failure or timeout, leaves latestVersion null
                // and falls through to the same empty return.
                e.printStackTrace();
            }

            JSONObject object = new JSONObject();
            return object;
        }

        @Override
        public void onPostExecute(Object o) {
            // A null latestVersion, from a network error or an unmatched page, only shows a toast
            // that the check failed.
            if (latestVersion != null) {
                // This is a case-insensitive string comparison, so any difference shows the
                // dialog. For example, installed "1.2" against fetched "1.2" shows the up-to-date
                // toast, while "1.2" against "1.3" opens the dialog.
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    // The dialog uses a custom theme and layout with no title bar and can be
                    // dismissed with back or by tapping outside it.
                    final Dialog dialog = new Dialog(Setting_Activity.this, R.style.DialogFragmentTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.update_dialog_new);
                    // The window background is set from the black_tras color resource, and the dim
                    // level behind the dialog is adjusted on the following lines.
                    dialog.getWindow().setBackgroundDrawable(Setting_Activity.this.getResources().getDrawable(R.color.black_tras));
                    dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.getWindow().setDimAmount(0.1f);
                    ImageView close = dialog.findViewById(R.id.close_btn);
                    MaterialFancyButton yesupdatebutton = dialog.findViewById(R.id.txtYesExit);

                    // The yes button and the close icon each get a listener built from this task
                    // and the dialog; what they do is defined in those listener classes.
                    yesupdatebutton.setOnClickListener(new UpdateOkClickListener(this, dialog));

                    close.setOnClickListener(new UpdateCancelClickListener(this, dialog));

                    dialog.show();
                } else {
                    Toast.makeText(Setting_Activity.this, "You Have Latest Updated Version!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(Setting_Activity.this, "Could not check for updates", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(o);
        }
    }


    /**
     * Mirrors the details screen: the up arrow finishes this activity and any other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
