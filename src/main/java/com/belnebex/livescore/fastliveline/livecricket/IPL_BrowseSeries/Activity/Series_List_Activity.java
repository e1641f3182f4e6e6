/*
 * Lists live series in a vertical RecyclerView. onCreate sets up the list, the ad button and the
 * banner from AppConfig settings, then sends a GET SeriesListRequest; the request and both of its
 * listeners are given this activity. onCreate attaches no adapter: seriesAdapter stays unset here
 * and series_list starts empty. Pause and resume flip ad_check_resume between "0" and "1", and
 * both the back key and the back button only finish this activity.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import unnamed.Series;
import unnamed.SeriesAdapter;
import unnamed.SeriesListErrorListener;
import unnamed.SeriesListRequest;
import unnamed.SeriesListSuccessListener;

public class Series_List_Activity extends BaseActivity {

    /**
     * Layout p2, made visible in onCreate before the request is queued.
     */
    public LinearLayout contentLayout;


    public RecyclerView recyclerView;
    /**
     * Not assigned in this class; until some adapter is attached, the recycler has only its layout
     * manager and shows no rows.
     */
    public SeriesAdapter seriesAdapter;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public List<Series> series_list = new ArrayList<>();
    public ImageView qurekaBtn;


    @Override
    public void onPause() {
        // Writes "0" before super.onPause so the setting reads as not in front once this screen
        // starts to leave; onResume restores "1".
        AppConfig.putString("ad_check_resume","0");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putString("ad_check_resume","1");

    }

    /**
     * Overrides Activity.onBackPressed even without the annotation, so back only finishes this
     * screen.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_series__list_);



        qurekaBtn = (ImageView)findViewById(R.id.qureka_btn);
        // The button is hidden when AD_QUREKA_Ad is unset or "0"; the image is still loaded either
        // way.
        if(AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            qurekaBtn.setVisibility(View.GONE);
        }

        Glide.with(Series_List_Activity.this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaBtn);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With AD_QUREKA unset or empty, a tap does nothing.
                if(!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    // Opens the stored link in Chrome only; when Chrome is missing, a toast says so.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Series_List_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });




        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        getSharedPreferences("EPF", Context.MODE_PRIVATE).edit();
        contentLayout = findViewById(R.id.p2);
        recyclerView = (RecyclerView) findViewById(R.id.rvSeriesCard);
        // Vertical and not reversed, so the first series sits at the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Series_List_Activity.this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        contentLayout.setVisibility(View.VISIBLE);
        // A new queue on each onCreate; its cache is emptied before the request is added, so the
        // series list is fetched from the server and not from Volley's disk cache.
        RequestQueue requestQueue = Volley.newRequestQueue(Series_List_Activity.this);

        // Unlike the series matches screen, this request uses GET.
        SeriesListRequest getRequest = new SeriesListRequest(Series_List_Activity.this,
                Request.Method.GET,
                "http://scores-api.example/api/values/LiveSeries",
                new SeriesListSuccessListener(Series_List_Activity.this),
                new SeriesListErrorListener(Series_List_Activity.this));

        requestQueue.getCache().clear();
        requestQueue.add(getRequest);
        final ImageView img_banner = (ImageView) findViewById(R.id.img_banner);
        // The banner shows only when banner_ad_status is something other than "0", with its
        // picture taken from banner_image_url.
        if (AppConfig.getString("banner_ad_status","0").equals("0")){
            img_banner.setVisibility(View.GONE);
        }
        else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url","")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A banner_url containing "t.me" goes to Telegram even if it also contains "+"; a
                // "+" alone routes it to WhatsApp; anything else is opened as a plain link.
                if (AppConfig.getString("banner_url","").contains("t.me")){

                    Uri uri = null;
                    try
                    {
                        uri = Uri.parse(AppConfig.getString("banner_url",""));
                        Intent telegram = new Intent(Intent.ACTION_VIEW, uri);
                        telegram.setPackage("org.telegram.messenger");
                        startActivity(telegram);
                    }
                    catch (Exception ex)
                    {
                        // Reached when the Telegram app cannot take the link; it opens Telegram's
                        // Play Store page instead.
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent telegram = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(telegram);
                    }

                }else if (AppConfig.getString("banner_url","").contains("+")){
                    try {
                        String mobileNumber = AppConfig.getString("banner_url","");
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + ""));
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Opens WhatsApp's Play Store page when WhatsApp cannot take the intent.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }
                }
                else {

                    // banner_url is parsed as it stands, with no check for empty; if no app
                    // matches, the only result is the toast.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url",""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Series_List_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }
}
