package com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.ImageLoader;
import unnamed.PrefsManager;
import unnamed.RequestCache;
import unnamed.RequestQueue;
import unnamed.Series;
import unnamed.SeriesAdapter;
import unnamed.SeriesListErrorListener;
import unnamed.SeriesListListener;
import unnamed.SeriesListRequest;
import unnamed.VolleyHelper;

/**
 * Lists all series in a vertical RecyclerView; the list and its adapter are filled once the series
 * list request returns.
 */
public class Series_List_Activity extends BaseActivity {
    public Toolbar toolbar;
    public PrefsManager preferences;
    public RecyclerView seriesRecycler;
    public LinearLayout loadingLayout;
    public List<Series> series =  new ArrayList<>();
    public SeriesAdapter adapter;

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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        preferences = new PrefsManager(this);
        loadingLayout = findViewById(R.id.p2);
        seriesRecycler = findViewById(R.id.rvSeriesCard);
        // The 1 passed here is the vertical orientation, and false means items are not laid out in
        // reverse.
        seriesRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));

        PrefsManager prefsManager = preferences;
        Objects.requireNonNull(prefsManager);
        // Unlike the other screens, this URL is built by plain string concatenation, with no id in
        // it; it is the stored base followed by "api/v3/series/list/app".
        String series_list_url = prefsManager.sharedPreferences.getString("live_upcoming_url", "") + "api/v3/series/list/app";

        // The loading layout is made visible before the request goes out, so it shows while the
        // response is awaited.
        loadingLayout.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
        SeriesListRequest seriesListRequest = new SeriesListRequest(
                this,
                0,
                series_list_url,
                new SeriesListListener(this),
                new SeriesListErrorListener(this));

        ((RequestCache) requestQueue.cache).clear();
        requestQueue.add(seriesListRequest);

        ImageView img_banner = findViewById(R.id.img_banner);

        // The banner is hidden when SHOW_BANNER is "0" or unset; otherwise the image comes from
        // BANNER_IMAGE.
        if (AppConfig.get(ConfigKeys.SHOW_BANNER, "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getApplicationContext())
                    .load(AppConfig.get(ConfigKeys.BANNER_IMAGE, ""))
                    .into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from BANNER_LINK each time the banner is clicked, not once when
                // the screen opens.
                if (AppConfig.get(ConfigKeys.BANNER_LINK, "").contains("t.me")){
                    try {
                        Uri teleram = Uri.parse(AppConfig.get(ConfigKeys.BANNER_LINK, ""));
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, teleram);
                        telegramIntent.setPackage("org.telegram" +
                                ".messenger");
                        startActivity(telegramIntent);
                    }catch (Exception e){
                        // Telegram could not be opened: fall back to its Play Store page
                        Uri teleram = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, teleram);
                        startActivity(telegramIntent);
                    }
                }else{
                    Uri webpage = Uri.parse(AppConfig.get(ConfigKeys.BANNER_LINK, ""));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
        });
    }
}
