/*
 * Shows the fantasy team images of one match for one team type, both passed in by the caller as
 * the match_id and team_type extras. onCreate picks and reveals the header for that type, wires
 * refresh, back and the banner, then calls loadTeamInfo. loadTeamInfo posts to the match endpoint
 * and, for each entry of the reply, appends one TeamItem per image of the chosen type to the
 * shared teams list, then hands that list to populateTeams for display. Refresh clears teams
 * first, so a reload replaces the earlier results instead of adding to them. The banner's
 * visibility, image and click target all come from strings read through AppConfig.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.AppConfig;
import unnamed.TeamAdapter;
import unnamed.TeamItem;
import unnamed.TeamSpanSizeLookup;

public class Fantasy_team_info extends BaseActivity {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TeamAdapter teamAdapter;
    /**
     * Holds the TeamItems built from the reply. The refresh listener clears it, loadTeamInfo
     * appends to it, and populateTeams hands this same list to a new adapter.
     */
    public ArrayList<Object> teams = new ArrayList<>();
    public String matchId, teamType;
    public RequestQueue requestQueue;
    /**
     * Base address of the match endpoint; the match id is concatenated onto it as is to form each
     * request address.
     */
    public String teamInfoUrl = "https://cricket-data.example/app/api/matches.php?id=";
    /**
     * Resource id of the header layout, chosen from team_type in onCreate; only the strings pro,
     * h2h, final and prelineup set it.
     */
    public int headerViewId;

    /**
     * Rebuilds the display from scratch on each call: a one-column grid whose span sizes come from
     * TeamSpanSizeLookup, and a fresh TeamAdapter over the given list. loadTeamInfo calls it after
     * each parsed entry, so the view shows the list as it stands at that point.
     */
    public void populateTeams(ArrayList<Object> teamItems) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanSizeLookup(new TeamSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        teamAdapter = new TeamAdapter(this, teamItems);
        recyclerView.setAdapter(teamAdapter);
        teamAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back ends this activity, returning to whichever screen started it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fantasy_team_info);

        Intent intent = getIntent();
        matchId = intent.getStringExtra("match_id");
        teamType = intent.getStringExtra("team_type");
        // The four strings tested here must match the team_type values the caller sends;
        // Fatansy_match_info sends exactly these four.
        if (teamType.equals("pro")) {
            headerViewId = R.id.teamInfoHeaderPro;
        } else if (teamType.equals("h2h")) {
            headerViewId = R.id.teamInfoHeaderH2h;
        } else if (teamType.equals("final")) {
            headerViewId = R.id.teamInfoHeaderFinal;
        } else if (teamType.equals("prelineup")) {
            headerViewId = R.id.teamInfoHeaderPrelineup;
        }
        ((LinearLayout) findViewById(headerViewId)).setVisibility(View.VISIBLE);
        ((CardView) findViewById(R.id.matchInfoAboutBox)).setVisibility(View.GONE);

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.teamInfoSwipe);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the reload stops a refresh from stacking a second copy of every
                // team on top of the first.
                teams.clear();
                loadTeamInfo();
                // The spinner stops at once, because the request runs asynchronously; it does not
                // wait for the reply to arrive.
                refreshLayout.setRefreshing(false);
            }
        });
        loadTeamInfo();
        ImageView img_back_btn = findViewById(R.id.back_btn);
        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView banner = findViewById(R.id.img_banner);
        // A banner_ad_status of "0", which is also the default when the key is unset, hides the
        // banner; any other value loads banner_image_url into it.
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(banner);
        }

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch order decides the target. A value containing t.me goes to the package set
                // below, even if it also contains a plus sign. Otherwise a plus sign selects the
                // phone branch, and anything else is opened as a plain link.
                if (AppConfig.getString("banner_url", "").contains("t.me")) {
                    Uri uri = null;
                    try {
                        uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from the launch, such as the target package not being
                        // installed, opens that package's store listing instead.
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else if (AppConfig.getString("banner_url", "").contains("+")) {
                    try {
                        String url = AppConfig.getString("banner_url", "");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.whatsapp");
                        // The whole banner_url value, plus sign included, goes after phone= in the
                        // send link, followed by an empty text parameter.
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + url + "&text="));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }
                } else {
                    // Any other value is opened as a plain link with no package set; when no app
                    // handles it, a toast says so.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Fantasy_team_info.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public final void loadTeamInfo() {
        // A new request queue is created on every load, each refresh included, rather than being
        // kept and reused across calls.
        requestQueue = Volley.newRequestQueue(Fantasy_team_info.this);
        // The match id travels in the query string even though the method is POST; no body
        // parameters are supplied.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, teamInfoUrl + matchId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Each entry of "details" goes through the loop. Any missing key among
                            // those read below throws JSONException, and that ends the whole parse
                            // with no teams added from that entry on, and a toast says so.
                            JSONArray jsonArray = jsonObject.getJSONArray("details");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject match_details = jsonArray.getJSONObject(i);
                                String matchName = match_details.getString("matchName");
                                String matchDateTime = match_details.getString("matchDateTime");
                                String schedule = match_details.getString("schedule");
                                String team1 = match_details.getJSONObject("team1").getString("teamName");
                                String team2 = match_details.getJSONObject("team2").getString("teamName");

                                JSONObject imagesJsonObject = match_details.getJSONObject("images");
                                JSONArray proTeamImages = imagesJsonObject.getJSONArray("proteamimages");
                                JSONArray h2hTeamImages = imagesJsonObject.getJSONArray("h2hteamimages");
                                JSONArray finalTeamImages = imagesJsonObject.getJSONArray("finalteamimages");
                                JSONArray prelineupTeamImages = imagesJsonObject.getJSONArray("prelineupteamimages");

                                // teamsVs
                                ((TextView) findViewById(R.id.matchInfoTeamsVs)).setText(team1.trim() + " vs " + team2.trim());
                                // matchDateTime
                                ((TextView) findViewById(R.id.matchInfoDateTime)).setText(matchDateTime);

                                // Only the image array that matches teamType is turned into items,
                                // but the other three are still read above, so each must be
                                // present for the entry to parse. For example, three URLs in
                                // proteamimages give items labelled 1, 2 and 3 after the p + 1
                                // step.
                                if (teamType.equals("pro")) {
                                    ((LinearLayout) findViewById(R.id.teamInfoHeaderPro)).setVisibility(View.VISIBLE);
                                    match_details.getString("proTeamAbout");
                                    for (int p = 0; p < proTeamImages.length(); p++) {
                                        teams.add(new TeamItem(proTeamImages.getString(p), String.valueOf(p + 1)));
                                    }
                                } else if (teamType.equals("h2h")) {
                                    ((LinearLayout) findViewById(R.id.teamInfoHeaderH2h)).setVisibility(View.VISIBLE);
                                    match_details.getString("h2hTeamAbout");
                                    for (int p = 0; p < h2hTeamImages.length(); p++) {
                                        teams.add(new TeamItem(h2hTeamImages.getString(p), String.valueOf(p + 1)));
                                    }
                                } else if (teamType.equals("final")) {
                                    ((LinearLayout) findViewById(R.id.teamInfoHeaderFinal)).setVisibility(View.VISIBLE);
                                    match_details.getString("finalTeamAbout");
                                    for (int p = 0; p < finalTeamImages.length(); p++) {
                                        teams.add(new TeamItem(finalTeamImages.getString(p), String.valueOf(p + 1)));
                                    }
                                } else if (teamType.equals("prelineup")) {
                                    ((LinearLayout) findViewById(R.id.teamInfoHeaderPrelineup)).setVisibility(View.VISIBLE);
                                    match_details.getString("prelineupTeamAbout");
                                    for (int p = 0; p < prelineupTeamImages.length(); p++) {
                                        teams.add(new TeamItem(prelineupTeamImages.getString(p), String.valueOf(p + 1)));
                                    }
                                }
                                // This is called inside the loop, so a reply with several entries
                                // rebuilds the display once per entry, each time over the whole
                                // list built so far.
                                populateTeams(teams);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(Fantasy_team_info.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only show a toast; the list and the views keep whatever
                // they held before.
                Toast.makeText(Fantasy_team_info.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(stringRequest);
    }

}
