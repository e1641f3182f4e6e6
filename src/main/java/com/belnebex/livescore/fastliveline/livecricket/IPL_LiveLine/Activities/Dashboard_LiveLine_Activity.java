/*
 * Shows a live-line match list. On creation it sets up the top button, the back button and the
 * banner from AppConfig values. Only when NetworkUtil reports a connection does it empty the
 * shared MatchDataStore.matches list and post a LiveLineRequest whose response and error listeners
 * receive this activity; offline it only shows a toast. The public view fields let code holding
 * this activity reach the progress bar, the no-data image, the text and the list. onResume and
 * onPause keep ad_check_resume in step with the foreground state.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.LiveLineRequest;
import unnamed.MatchDataStore;
import unnamed.MatchListErrorListener;
import unnamed.MatchListResponseListener;
import unnamed.NetworkUtil;
import unnamed.AppConfig;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class Dashboard_LiveLine_Activity extends BaseActivity {


    public ProgressBar progressBar;
    public ImageView noDataImage;
    public TextView dataText;
    public ImageView qurekaButton;
    public RecyclerView matchList;

    @Override

    public void onBackPressed() {
        // Ends the screen at once; the layout's back button also calls this.
        finish();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_liveline_activity);
        noDataImage = (ImageView) findViewById(R.id.no_data);
        dataText = (TextView) findViewById(R.id.txt_data);
        qurekaButton = (ImageView) findViewById(R.id.qureka_btn);
        // A value of "0" hides the button, while its image and click handler are still set.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            qurekaButton.setVisibility(View.GONE);
        }
        Glide.with(Dashboard_LiveLine_Activity.this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaButton);
        findViewById(R.id.qureka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AD_QUREKA value makes the tap do nothing; a non-empty one is forced
                // into Chrome, and a toast says so if Chrome is absent.
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Dashboard_LiveLine_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        this.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The progress bar and the list are only looked up here; this method changes neither.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        matchList = (RecyclerView) findViewById(R.id.list_match);


        if (NetworkUtil.isConnected(this)) {


            // The list is cleared only on the online path; offline, whatever the shared list
            // already held stays as it was.
            MatchDataStore.matches.clear();


            // A new queue is made on each onCreate and is not kept in a field.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // The request also receives this activity.
            LiveLineRequest postRequest = new LiveLineRequest(this, Request.Method.POST, "http://liveline.example/api/values/LiveLine", new MatchListResponseListener(this), new MatchListErrorListener(this));
            // drop cached responses so the list is fetched fresh
            requestQueue.getCache().clear();
            requestQueue.add(postRequest);

        } else {

            // Offline, no request is sent and every view keeps its layout state.
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }

        ImageView img_banner;
        img_banner = findViewById(R.id.img_banner);
        // The banner is hidden when banner_ad_status is "0"; otherwise its image comes from
        // banner_image_url through the application context.
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order matters: "t.me" is tested before "+", so a value holding both opens
                // Telegram, and only after both fail is it treated as a plain link.
                if (AppConfig.getString("banner_url", "").contains("t.me")) {

                    try {
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        // If the Telegram package cannot take the link, its store page opens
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
                            // Any failure to start WhatsApp falls back to its store page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                        }

                    } else {
                        // Any other value, including an empty one, is launched as a plain link;
                        // when no app handles it, a toast says so.
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Dashboard_LiveLine_Activity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // ad_check_resume holds "1" while this screen is in the foreground; onPause writes "0"
        // before calling super.
        AppConfig.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }
}
