/*
 * Shows a fantasy match list screen. On creation it sets up the top button, the back button and
 * the banner from AppConfig values, shows a spinner, and posts one Volley request to matchesUrl;
 * both listeners on that request receive this activity. The list is built by the static
 * setupRecyclerView, which fills the recyclerView, layoutManager and adapter fields of the
 * activity it is given. onResume and onPause keep the shared ad_check_resume setting in step with
 * whether this screen is in the foreground.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.FantasyMatchErrorListener;
import unnamed.FantasyMatchAdapter;
import unnamed.BaseActivity;
import unnamed.AppConfig;
import unnamed.FantasyMatchListListener;
import unnamed.SpanSizeProvider;

public class Team_Fantasy extends BaseActivity {
    public RecyclerView recyclerView;
    public FantasyMatchAdapter adapter;
    public ArrayList<Object> items = new ArrayList<>();
    public RequestQueue requestQueue;
    public ProgressBar progressBar;
    public GridLayoutManager layoutManager;
    /**
     * Endpoint for the match list POST; the plain StringRequest below adds no body parameters of
     * its own.
     */
    public String matchesUrl = "https://fantasy-api.example/app/api/matches.php";
    public ImageView qurekaButton;

    @Override

    public void onBackPressed() {
        // Ends the screen at once rather than running the default back handling; the layout's back
        // button is routed here as well.
        finish();

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_fantasy);
        progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        qurekaButton = (ImageView) findViewById(R.id.qureka_btn);
        // A value of "0" for AD_QUREKA_Ad hides the button, but its image and click handler are
        // still set below.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            qurekaButton.setVisibility(View.GONE);
        }
        Glide.with(Team_Fantasy.this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaButton);
        qurekaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AD_QUREKA value makes the tap do nothing; otherwise the link is forced
                // into Chrome, and a toast says so if that package is not installed.
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Team_Fantasy.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


        ((ImageView) this.findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The spinner is turned on before the request is queued, and nothing in this file hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);

        // A fresh queue is built on every onCreate and kept in requestQueue.
        requestQueue = Volley.newRequestQueue(this);
        // Both listeners take this activity so they can act on it once the reply or error
        // arrives.
        StringRequest postRequest = new StringRequest(Request.Method.POST, matchesUrl, new FantasyMatchListListener(this), new FantasyMatchErrorListener(this));
        requestQueue.add(postRequest);

        ImageView img_banner;
        img_banner = findViewById(R.id.img_banner);
        // The banner is hidden when banner_ad_status is "0"; otherwise its image comes from
        // banner_image_url, loaded through the application context so the load follows the app's
        // lifecycle rather than this activity's.
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            img_banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(img_banner);
        }
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: a value containing "t.me" goes to Telegram, otherwise
                // one containing "+" goes to WhatsApp, otherwise it is a plain link, so
                // "t.me/+abc" takes the Telegram path.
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
                            // Any failure to start WhatsApp falls back to its store page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                        }

                    } else {
                        // Any other value, including an empty one, is opened as a plain VIEW
                        // intent; when no app handles it, a toast says so.
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Team_Fantasy.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

    }


    /**
     * Because it is static and takes the activity, any code holding the screen can call it; each
     * call replaces the list's layout manager and adapter. The grid has one span, sizes come from
     * SpanSizeProvider, and feedModelList reaches the adapter exactly as passed.
     */
    public static void setupRecyclerView(Team_Fantasy activity, ArrayList feedModelList) {
        activity.recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerview);

        activity.layoutManager = new GridLayoutManager(activity, 1);
        activity.layoutManager.setSpanSizeLookup(new SpanSizeProvider(activity));

        activity.recyclerView.setLayoutManager(activity.layoutManager);


        activity.adapter = new FantasyMatchAdapter(activity, feedModelList);
        activity.recyclerView.setAdapter(activity.adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // ad_check_resume reads "1" while this screen is in the foreground; onPause sets it back
        // to "0" before calling super.
        AppConfig.putString("ad_check_resume", "1");
    }

    @Override
    public void onPause() {
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();
    }
}
