/*
 * Shows one match's summary: the two teams, the date and time, an HTML schedule, and one card per
 * fantasy team type with its team count. Tapping a card opens Fantasy_team_info for that type.
 * onCreate reads the match_id extra, wires the four cards to start that activity with the same
 * match id and a fixed team_type, then calls loadMatchInfo. loadMatchInfo posts to the match
 * endpoint and fills the views from the reply, hiding any card whose image array is empty, so only
 * types that have teams can be opened. Swipe refresh repeats the same load, and the banner is
 * driven by AppConfig values.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.AppConfig;

public class Fatansy_match_info extends BaseActivity {

    /**
     * Taken from the match_id extra. It is both appended to the request address and forwarded to
     * Fantasy_team_info, so the two screens query the same match.
     */
    public String matchId;
    public String matchInfoUrl = "https://cricket-data.example/app/api/matches.php?id=";
    public RequestQueue requestQueue;
    /**
     * Kept as fields because the response handler in loadMatchInfo changes their visibility after
     * onCreate has set their click handlers.
     */
    public CardView proCard, h2hCard, finalCard, prelineupCard, scheduleCard;

    @Override
    public void onBackPressed() {
        // Back ends this activity and returns to the screen that opened it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatansy_match_info);

        ImageView img_back_btn = findViewById(R.id.back_btn);
        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get match Id from previous activity
        Intent intent = getIntent();
        matchId = intent.getStringExtra("match_id");

        proCard = (CardView) findViewById(R.id.matchInfoGetProTeam);
        h2hCard = (CardView) findViewById(R.id.matchInfoGetH2hTeam);
        finalCard = (CardView) findViewById(R.id.matchInfoGetFinalTeam);
        prelineupCard = (CardView) findViewById(R.id.matchInfoGetprelineupTeam);
        scheduleCard = (CardView) findViewById(R.id.matchInfoScheduleBox);

        // Each of the four cards sends a different team_type. Fantasy_team_info picks its header
        // and its image array by comparing against these exact strings, so a change here must be
        // matched there.
        proCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("team_type", "pro");
                startActivity(intent);
            }
        });
        h2hCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("team_type", "h2h");
                startActivity(intent);
            }
        });
        finalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("team_type", "final");
                startActivity(intent);
            }
        });
        prelineupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("team_type", "prelineup");
                startActivity(intent);
            }
        });

        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.matchInfoSwipe);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the team screen, there is no list to clear here; a reload simply
                // overwrites the texts and visibilities.
                loadMatchInfo();
                // The spinner stops at once, without waiting for the asynchronous request to
                // finish.
                refreshLayout.setRefreshing(false);
            }
        });

        // Load match info
        loadMatchInfo();
        ImageView banner = findViewById(R.id.img_banner);
        // A status of "0", which is also the default when the key is unset, hides the banner; any
        // other value loads banner_image_url into it.
        if (AppConfig.getString("banner_ad_status", "0").equals("0")) {
            banner.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(banner);
        }

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The t.me test runs first, so a value containing both t.me and a plus sign takes
                // this branch. A plus sign alone selects the phone branch below, and anything else
                // opens as a plain link.
                if (AppConfig.getString("banner_url", "").contains("t.me")) {
                    Uri uri = null;
                    try {
                        uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from the launch, such as the target package being absent,
                        // opens that package's store listing instead.
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else if (AppConfig.getString("banner_url", "").contains("+")) {
                    try {
                        String url = AppConfig.getString("banner_url", "");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.whatsapp");
                        // The entire banner_url value goes after phone= in the send link, followed
                        // by an empty text parameter.
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + url + "&text="));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }
                } else {
                    // Any other value opens as a plain link; a value with no app to handle it
                    // shows a toast.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Fatansy_match_info.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public final void loadMatchInfo() {
        // A new request queue is built on every load, refreshes included.
        requestQueue = Volley.newRequestQueue(Fatansy_match_info.this);
        // The match id is carried in the query string of a POST that supplies no body parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, matchInfoUrl + matchId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("details");
                            // A missing key in any entry throws, and the catch below then drops
                            // the rest, leaving cards as they were, and says it could not load.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // When the reply holds several entries, each one writes to the
                                // same views, so the last entry's values are the ones left on
                                // screen.
                                JSONObject match_details = jsonArray.getJSONObject(i);
                                String matchName = match_details.getString("matchName");
                                String matchDateTime = match_details.getString("matchDateTime");
                                String schedule = match_details.getString("schedule");
                                String team1 = match_details.getJSONObject("team1").getString("teamName");
                                String team2 = match_details.getJSONObject("team2").getString("teamName");

                                JSONObject imagesJsonObject = match_details.getJSONObject("images");
                                // All four arrays must exist, even if empty; a missing one throws
                                // before any view is changed for this entry.
                                JSONArray proTeamImages = imagesJsonObject.getJSONArray("proteamimages");
                                JSONArray h2hTeamImages = imagesJsonObject.getJSONArray("h2hteamimages");
                                JSONArray finalTeamImages = imagesJsonObject.getJSONArray("finalteamimages");
                                JSONArray prelineupTeamImages = imagesJsonObject.getJSONArray("prelineupteamimages");

                                // teamsVs
                                ((TextView) findViewById(R.id.matchInfoTeamsVs)).setText(team1.trim() + " vs " + team2.trim());
                                // matchDateTime
                                ((TextView) findViewById(R.id.matchInfoDateTime)).setText(matchDateTime);

                                // pro team count
                                if (proTeamImages.length() > 0) {
                                    // An empty array hides the card, so its team screen cannot be
                                    // opened with nothing to list.
                                    proCard.setVisibility(View.VISIBLE);
                                    // The count label switches between singular and plural: one
                                    // image gives "1 Team" and three give "3 Teams". The same rule
                                    // is repeated for the other three types below.
                                    if (proTeamImages.length() > 1) {
                                        ((TextView) findViewById(R.id.matchInfoProTeamCount)).setText(String.valueOf(proTeamImages.length() + " Teams"));
                                    } else {
                                        ((TextView) findViewById(R.id.matchInfoProTeamCount)).setText(String.valueOf(proTeamImages.length() + " Team"));
                                    }
                                } else {
                                    proCard.setVisibility(View.GONE);
                                }
                                // h2h team count
                                if (h2hTeamImages.length() > 0) {
                                    // The head-to-head card follows the same rule: shown with a
                                    // count when its array has images, hidden when it is empty.
                                    h2hCard.setVisibility(View.VISIBLE);
                                    if (h2hTeamImages.length() > 1) {
                                        ((TextView) findViewById(R.id.matchInfoH2hTeamCount)).setText(String.valueOf(h2hTeamImages.length() + " Teams"));
                                    } else {
                                        ((TextView) findViewById(R.id.matchInfoH2hTeamCount)).setText(String.valueOf(h2hTeamImages.length() + " Team"));
                                    }
                                } else {
                                    h2hCard.setVisibility(View.GONE);
                                }
                                // final team count
                                if (finalTeamImages.length() > 0) {
                                    // Same visibility and count rule, applied to the final-team
                                    // array.
                                    finalCard.setVisibility(View.VISIBLE);
                                    if (finalTeamImages.length() > 1) {
                                        ((TextView) findViewById(R.id.matchInfoFinalTeamCount)).setText(String.valueOf(finalTeamImages.length() + " Teams"));
                                    } else {
                                        ((TextView) findViewById(R.id.matchInfoFinalTeamCount)).setText(String.valueOf(finalTeamImages.length() + " Team"));
                                    }
                                } else {
                                    finalCard.setVisibility(View.GONE);
                                }
                                // Prelineup team count
                                if (prelineupTeamImages.length() > 0) {
                                    // Same visibility and count rule, applied to the prelineup
                                    // array and its own count text view.
                                    prelineupCard.setVisibility(View.VISIBLE);
                                    if (prelineupTeamImages.length() > 1) {
                                        ((TextView) findViewById(R.id.matchInfoprelineupTeamCount)).setText(String.valueOf(prelineupTeamImages.length() + " Teams"));
                                    } else {
                                        ((TextView) findViewById(R.id.matchInfoprelineupTeamCount)).setText(String.valueOf(prelineupTeamImages.length() + " Team"));
                                    }
                                } else {
                                    prelineupCard.setVisibility(View.GONE);
                                }
                                // Schedule
                                if (schedule.trim().equals("")) {
                                    // A schedule that is empty or only whitespace hides the card
                                    // altogether.
                                    scheduleCard.setVisibility(View.GONE);
                                } else {
                                    // The schedule is rendered as HTML. From API 24
                                    // (Build.VERSION_CODES.N) the compact mode is passed, and
                                    // older versions use the single-argument fromHtml.
                                    scheduleCard.setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.matchInfoScheduleText)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(schedule, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(schedule));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key shows this toast; views already
                            // updated from earlier entries keep their new values.
                            Toast.makeText(Fatansy_match_info.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only show a toast; the cards and texts keep their
                // previous state.
                Toast.makeText(Fatansy_match_info.this, "Could not load, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(stringRequest);
    }

}
