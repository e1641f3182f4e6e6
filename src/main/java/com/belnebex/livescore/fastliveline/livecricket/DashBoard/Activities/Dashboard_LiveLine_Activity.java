/*
 * Shows the live match list screen. When a connection exists it listens to the Firebase Realtime
 * Database node "CC_MatchList" through MatchListListener. It also shows a banner whose visibility,
 * image and click target come from AppConfig. showMatches sets matchListRef and matchListListener
 * together, and onDestroy removes the listener only if that happened.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.MatchListListener;
import unnamed.NetworkUtil;

public class Dashboard_LiveLine_Activity extends BaseActivity
{
    public String apiKey;
    public Toolbar toolbar;
    public FirebaseAuth auth;
    public ProgressBar progressBar;
    public RecyclerView matchList;
    public int matchCount=0;
    public DatabaseReference matchListRef;
    public ValueEventListener matchListListener;
    public ImageView noDataImage;
    public TextView dataText;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dashboard_liveline_activity);

        auth = FirebaseAuth.getInstance();

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.fs_toolbar));

        noDataImage = (ImageView) findViewById(R.id.no_data);
        dataText = (TextView) findViewById(R.id.txt_data);

        toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Live Match List");
        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        apiKey = prefs.getString("api_key", "");


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        matchList = (RecyclerView) findViewById(R.id.list_match);

        // Called before the banner setup. Offline it only shows a toast and attaches no listener.
        showMatches();


        ImageView offer = (ImageView) findViewById(R.id.img_banner);

        // A BANNER_STATUS of "0", which is also the default when the key is absent, hides the
        // banner. Any other value loads BANNER_IMAGE into it with Glide, using the application
        // context so the load follows the application's lifecycle rather than this activity's.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0"))
        {
            offer.setVisibility(View.GONE);
        }
        else
        {
            Glide.with(getApplicationContext()).load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, "")).into(offer);
        }




        // The listener is attached even when the banner is hidden, but a GONE view receives no
        // clicks.
        offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Links containing "t.me" are sent to the Telegram app by package name. If
                // starting it throws, as when that app is not installed, the Play Store page for
                // Telegram opens instead.
                if (AppConfig.getString(ConfigKeys.BANNER_URL,"").contains("t.me"))
                {
                    try {
                        Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL,""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);

                    } catch (Exception e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
                else
                {
                    // Other links open in any app that handles the URI, and
                    // ActivityNotFoundException is caught to show a toast when no app does.
                    Uri uri = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL,""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Dashboard_LiveLine_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });





    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {

            // The toolbar up arrow only finishes this screen.
            case android.R.id.home:
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // matchListListener is non-null only after showMatches attached it while online, so this
        // check also covers matchListRef, which is set in the same step.
        if (matchListListener != null) {
            matchListRef.removeEventListener(matchListListener);
        }
        super.onDestroy();
    }

    public final void showMatches()
    {

        if (NetworkUtil.isConnected(Dashboard_LiveLine_Activity.this)) {
            FirebaseUser user = auth.getCurrentUser();

            // Listens on the "CC_MatchList" node, and MatchListListener receives the updates
            // until onDestroy removes it.
            matchListRef = FirebaseDatabase.getInstance().getReference("CC_MatchList");
            // addValueEventListener returns the listener it was given, which is kept so onDestroy
            // removes exactly that instance.
            matchListListener = matchListRef.addValueEventListener(new MatchListListener(this));

        } else {


            Toast.makeText(Dashboard_LiveLine_Activity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();


        }

    }

}
