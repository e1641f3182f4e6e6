/*
 * Lists series in a vertical RecyclerView under a toolbar with a white title and an up arrow.
 * onCreate shows the loading layout, then sends a GET for the series list through a new Volley
 * queue whose cache it clears first, passing this activity to both the success and error
 * listeners. onCreate creates the empty series list and the layout manager but attaches no adapter
 * to the recycler. The promotional banner's visibility, image and link come from AppConfig.
 */
package com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.PrefsManager;
import unnamed.Series;
import unnamed.SeriesAdapter;
import unnamed.SeriesListErrorListener;
import unnamed.SeriesListListener;
import unnamed.SeriesListRequest;

public class Series_List_Activity extends BaseActivity {
    public Toolbar toolbar;
    public PrefsManager preferences;
    public RecyclerView seriesRecycler;
    public LinearLayout loadingLayout;
    /**
     * Starts empty; onCreate neither adds to it nor attaches it to the recycler.
     */
    public List<Series> series =  new ArrayList<>();
    public SeriesAdapter adapter;

    /**
     * Turns the toolbar's up arrow into a back press and returns true to mark it handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series__list_);
        toolbar = findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Series List");
        toolbar.setTitleTextColor(Color.WHITE);
        // Both the up arrow and the home display are enabled, so the arrow is shown and its press
        // reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        preferences = new PrefsManager(this);
        loadingLayout = findViewById(R.id.p2);
        seriesRecycler = findViewById(R.id.rvSeriesCard);
        // Items are laid out vertically, and false means they are not laid out in reverse.
        seriesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // This is plain concatenation, so the stored prefix must end with a slash: a stored "X/"
        // gives "X/api/v3/series/list/app", and an unset preference leaves only the relative path.
        String series_list_url = preferences.sharedPreferences.getString("live_upcoming_url", "") + "api/v3/series/list/app";

        // The loading layout is made visible before the request is queued, so it is already
        // showing while the request is in flight.
        loadingLayout.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        SeriesListRequest seriesListRequest = new SeriesListRequest(
                this,
                Request.Method.GET,
                series_list_url,
                new SeriesListListener(this),
                new SeriesListErrorListener(this));

        // Clearing the cache before queuing keeps Volley from serving an earlier stored series
        // list.
        requestQueue.getCache().clear();
        requestQueue.add(seriesListRequest);

        ImageView img_banner = findViewById(R.id.img_banner);

        // The banner is hidden when BANNER_STATUS is "0" or unset; otherwise the image comes from
        // BANNER_IMAGE.
        if (AppConfig.getString(ConfigKeys.BANNER_STATUS, "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext())
                    .load(AppConfig.getString(ConfigKeys.BANNER_IMAGE, ""))
                    .into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from BANNER_URL each time the banner is clicked, not once when
                // the screen opens.
                if (AppConfig.getString(ConfigKeys.BANNER_URL, "").contains("t.me")){
                    try {
                        Uri telegram = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                        // Fixing the package to Telegram makes startActivity throw when that app
                        // is not installed, which routes control to the store-page fallback.
                        telegramIntent.setPackage("org.telegram" +
                                ".messenger");
                        startActivity(telegramIntent);
                    }catch (Exception e){
                        // Telegram could not be opened: fall back to its Play Store page
                        Uri telegram = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegram);
                        startActivity(telegramIntent);
                    }
                }else{
                    Uri webpage = Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    // Links that no installed app can open raise ActivityNotFoundException, which
                    // is turned into a short toast here.
                    try {
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Series_List_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
