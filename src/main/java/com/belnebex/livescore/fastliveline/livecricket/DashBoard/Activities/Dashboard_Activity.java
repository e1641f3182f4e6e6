/*
 * Runs the app's main screen. onCreate reloads ads at most once per calendar day, starts a token
 * fetch when none is stored, and asks Play Core about an immediate in-app update. It also builds
 * the exit dialog and the navigation drawer, and shows HomeFragment only when a connection exists.
 * The drawer listener and the options menu open other screens, share intents and the Play Store
 * page, and the Home, privacy, share and rate choices are logged to Firebase Analytics.
 * appUpdateManager is created in onCreate and used later by onResume, the install listener, the
 * install snackbar and onDestroy, so onCreate must run before them. Back presses always open the
 * exit dialog.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import unnamed.AdPreloader;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.DrawerMenuAdapter;
import unnamed.HomeFragment;
import unnamed.NetworkUtil;
import unnamed.PrefsManager;
import unnamed.UrlBuilder;

public class Dashboard_Activity extends BaseActivity
{
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public CharSequence title;
    public ActionBarDrawerToggle drawerToggle;


    public ImageView settingIcon;
    public FirebaseAnalytics analytics;
    public FirebaseAuth auth;
    public String apiKey;
    public PrefsManager appHelper;
    public HomeFragment homeFragment;
    public Dialog exitDialog;
    /**
     * Used both to format today's date and to parse the stored "ad_date", so both strings must
     * keep this pattern, with English month names whatever the device language, or the day
     * comparison fails to parse.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    public String adDate;
    public int backPressCount = 1;
    public RelativeLayout coordinatorLayout;
    public int defaultLimit = 100;
    public DatabaseReference dataRef;
    public DatabaseReference otherDataRef;

    /**
     * Formats the present moment with dateFormat, which keeps only day, month and year, so two
     * calls on the same day give the same string. onCreate parses that string back to compare
     * days.
     */
    public final String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());


        return dateFormat.format(c.getTime());
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off every StrictMode detection for the main thread, so disk or network work done
        // on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        setContentView(R.layout.dashboard_activity);


        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and is
        // not translucent, which is why the two flag changes come first.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fs_toolbar));


        toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("CRIC CHAMP");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appHelper = new PrefsManager(this);
        coordinatorLayout = (RelativeLayout) findViewById(R.id.coordinatorLayout);

        analytics = FirebaseAnalytics.getInstance(this);


        // Ads reload when either stored value is empty, as on first launch, or when the stored day
        // is before today. Each reload stores today's date, so later launches on the same day skip
        // it.
        adDate = AppConfig.getString("ad_date", "");
        String updatedAds =  AppConfig.getString("ad_data", "");
        if ((!adDate.equals("")) && (!updatedAds.equals(""))) {
            String strCurrentDate = getCurrentDate();


            // If either parse fails, the date stays null, compareTo below throws, the catch
            // swallows it and result stays false. An unparsable stored ad_date therefore never
            // triggers a reload, because ad_date is only rewritten when a reload happens.
            Date date = null;
            try {
                date = dateFormat.parse(adDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date date2 = null;
            try {
                date2 = dateFormat.parse(strCurrentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean result = false;

            try {
                // Both strings parse to midnight, so the test works per day. A stored day before
                // today gives a negative value and reloads. The same day gives zero and a later
                // stored day gives a positive value, and neither of those reloads.
                if (date.compareTo(date2) < 0) {
                    System.out.println("strCurrentDate is Greater than strDate");
                    result = true;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result) {
                AdPreloader.load(this);
                AppConfig.putString("ad_date", getCurrentDate());
            }
        }
        else
        {
            AdPreloader.load(this);
            AppConfig.putString("ad_date", getCurrentDate());
        }


        // An empty api_key in the private "GCM" preferences means no key has been saved, so a
        // fetch is started; a stored key skips it.
        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        apiKey = prefs.getString("api_key", "");


        if (apiKey.equals(""))
        {
            fetchTokenIfOnline();
        }



        // in-app update manager
        appUpdateManager = AppUpdateManagerFactory.create(this);



        // The listener is registered before the update info is requested, so a download started by
        // the flow below reports its progress to it; onDestroy unregisters it.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> pendingTask = appUpdateManager.getAppUpdateInfo();
        pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> {

            // Starts the update flow only when an update is available and the immediate update type
            // is allowed.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // Hands the update flow to Play with this activity and request code 1, the
                    // same code onResume uses when it resumes the flow.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });



        // exit dialog
        exitDialog = new Dialog(Dashboard_Activity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so the back key and outside touches leave it open. Only
        // the cancel button dismisses it, and the ok button closes the app.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_application);
        Window exitDialogWindow = exitDialog.getWindow();
        WindowManager.LayoutParams wlp = exitDialogWindow.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag, then stretches the window to full width with a transparent
        // background, so only the inflated layout shows.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        exitDialogWindow.setAttributes(wlp);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MaterialFancyButton cancel = (MaterialFancyButton) exitDialog.findViewById(R.id.txt_exit_cancel);
        MaterialFancyButton ok = (MaterialFancyButton) exitDialog.findViewById(R.id.txt_exit_ok);
        ImageView shareApp = (ImageView) exitDialog.findViewById(R.id.txt_share_app);



        shareApp.setOnClickListener(v -> {

            // Create the text message with a string
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

            // Verify that the intent will resolve to an activity
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            }

        });


        ok.setOnClickListener(v -> {

            // finishAffinity finishes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity();

        });
        cancel.setOnClickListener(v -> exitDialog.dismiss());


        auth = FirebaseAuth.getInstance();
        // The completion listener is empty, so the outcome of the anonymous sign-in is not checked
        // here.
        auth.signInAnonymously().addOnCompleteListener(this, task -> {
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        title = getTitle();
        drawerList = (ListView) findViewById(R.id.list_view);

        drawerList.setAdapter(new DrawerMenuAdapter(this));
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerList.setBackgroundResource(R.drawable.gradient_drawer_background_drawer);
        ViewGroup.LayoutParams params = drawerList.getLayoutParams();
        // Sets the drawer list width from a dimension resource on the list's existing layout
        // params object.
        params.width = (int) getResources().getDimension(R.dimen.drawer_width_shop);

        // The toggle links the toolbar's home icon to the drawer. Each open or close invalidates
        // the options menu, so it is prepared again for the new drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View view) {

                invalidateOptionsMenu();

            }


            @Override
            public void onDrawerClosed(View drawerView) {
                invalidateOptionsMenu();

            }

        };

        drawerLayout.addDrawerListener(drawerToggle);


        // Without a connection the home content is not loaded. yes only hides the dialog, setting
        // opens wireless settings while the dialog stays up, and no finishes the activity.
        if (!NetworkUtil.isConnected(this)) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.internet_new);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
            dialogParams.gravity = Gravity.CENTER;
            dialogParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(dialogParams);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            TextView no = (TextView) dialog.findViewById(R.id.no);
            TextView yes = (TextView) dialog.findViewById(R.id.yes);
            TextView setting = (TextView) dialog.findViewById(R.id.setting);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {


            // Content is loaded only on this connected path. If the app starts offline, the frame
            // stays empty until Home is picked from the drawer while online.
            showHomeFragment();
        }
    }


    public final void showHomeFragment()
    {
        // A new fragment is created on every call and replaces whatever content_frame holds.
        homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, homeFragment, null);
        transaction.commit();
    }





    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // syncState runs after state is restored, so the indicator matches whether the drawer was
        // left open or closed.
        drawerToggle.syncState();
    }

    /**
     * Branches on the adapter's item id, not on the position. Ids 1 through 6, and any id outside
     * 0 to 9, do nothing except close the drawer.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Bundle params;
            if (id == 0) {
                params = UrlBuilder.bundleOf("Selected_Menu", "Home");
                analytics.logEvent("btn_Menu_MainFragment", params);
                // Home rebuilds HomeFragment and resets the title only when online. Offline it
                // shows a toast, and the drawer still closes below.
                if (!NetworkUtil.isConnected(Dashboard_Activity.this)) {
                    Toast.makeText(Dashboard_Activity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                } else {
                                homeFragment = new HomeFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_frame, homeFragment, null);
                    transaction.commit();
                    getSupportActionBar().setTitle("CRIC CHAMP");
                }
            } else if (id == 1) {

            } else if (id == 2) {



            } else if (id == 3) {



            } else if (id == 4) {


            } else if (id == 5) {

            } else if (id == 6) {



            } else if (id == 7) {
                params = UrlBuilder.bundleOf("Selected_Menu", "PrivacyPolicy");
                analytics.logEvent("btn_Menu_WebView_Activity_PrivacyPolicy", params);

                if (!NetworkUtil.isConnected(Dashboard_Activity.this)) {
                    Toast.makeText(Dashboard_Activity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                } else {

                    Intent i = new Intent(Dashboard_Activity.this, SettingDetailsActivity.class);
                    i.putExtra("title", "Privacy Policy");
                    i.putExtra("details", "4");
                    startActivity(i);
                }

            } else if (id == 8) {

                params = UrlBuilder.bundleOf("Selected_Menu", "Share");
                analytics.logEvent("btn_Menu_share", params);

                // Create the text message with a string
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                // Unlike the exit dialog's share button, this path starts the chooser without a
                // resolveActivity check.
                startActivity(Intent.createChooser(sendIntent, "Share link!"));

            } else if (id == 9) {

                params = UrlBuilder.bundleOf("Selected_Menu", "Rate");
                analytics.logEvent("btn_Menu_Rate", params);
                // Opens the Play Store listing for this package in whichever app handles the https
                // link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }

            // Runs after every branch, including the empty ones and the offline cases, and closes
            // the drawer with animation.
            drawerLayout.closeDrawer(drawerList, true);

        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource string and delegates, so both overloads keep the title field and
        // the action bar title in step.
        setTitle(getString(titleId));

    }

    @Override
    public void setTitle(CharSequence newTitle) {
        title = newTitle;
        getSupportActionBar().setTitle(title);


    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // reload the up indicator, then resync the toggle
        // A configuration change can swap the up indicator drawable, so it is reloaded before the
        // resync.
        drawerToggle.onConfigurationChanged(config);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        android.view.MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.setting);
        // The setting item's action view serves as a clickable icon. If the item has no action
        // view, getActionView returns null, and the icon setup and click handling are skipped.
        settingIcon = (ImageView) item.getActionView();


        if (settingIcon != null) {

            settingIcon.setImageResource(R.drawable.ic_toolbar_setting);
            // Adds 30 pixels of right padding; setPadding takes raw pixels, not dp.
            settingIcon.setPadding(0, 0, 30, 0);
            settingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = UrlBuilder.bundleOf("Click", "Setting_Activity");
                    analytics.logEvent("btn_DB_SettingActivity", params);
                    Intent i = new Intent(Dashboard_Activity.this, Setting_Activity.class);
                    startActivity(i);
                }
            });

        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu from the drawer toggle. It only delegates,
        // so the menu is the same whether the drawer is open or closed.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // the home button toggles the drawer while the indicator is enabled
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts TokenFetchTask only when a connection exists; otherwise it just shows a toast.
     */
    public void fetchTokenIfOnline() {
        //Execute the token fetch if there's connection
        Context context = getApplicationContext();
        if (NetworkUtil.isConnected(context)) {
            new TokenFetchTask(this).execute();
        } else {
            //Notify there's no connection if there's none
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onBackPressed() {

        Random r = new Random();
        int randomNumber = r.nextInt(2);

        // both outcomes show the exit dialog
        if (randomNumber + backPressCount == 1) {
            exitDialog.show();
        } else {
            exitDialog.show();
        }

    }

    /**
     * Set in onCreate and then read by onResume, the install listener, the snackbar action and
     * onDestroy. The listener and the snackbar action still check it for null.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * A single listener instance is passed to register in onCreate and to both unregister calls,
     * so every unregister matches the registered object.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // DOWNLOADED shows the install prompt; INSTALLED unregisters the listener so it gets no
            // more callbacks.
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                showInstallSnackbar();
            else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null)
                    appUpdateManager.unregisterListener(installStateListener);

            }
        }
    };

    public final void showInstallSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the Install action is tapped or it
        // is dismissed some other way. It is anchored to coordinatorLayout, found in onCreate.
        Snackbar snackbar = Snackbar.make(coordinatorLayout,
                "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (appUpdateManager != null) {
                // completeUpdate asks Play Core to install the update that was downloaded, which
                // restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources()
                .getColor(R.color.install_color));
        snackbar.show();
    }


    @Override
    public void onDestroy() {
        // Unregisters whether or not the INSTALLED branch already did, and relies on onCreate
        // having created appUpdateManager.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = auth.getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks again on every resume, so an update flow that was already running is brought back
        // after the user leaves and returns.
        Task<AppUpdateInfo> pendingTask = appUpdateManager.getAppUpdateInfo();
        pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> {

            // If an in-app update is already running, resume the update.
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                try {

                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 1);

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();

                }
        });
    }





}
