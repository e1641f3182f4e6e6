/*
 * Parses the fantasy list reply as an object whose "matches" array holds each match with "team1"
 * and "team2" objects. It fills the screen's shared items list, then hides the spinner and builds
 * the list.
 */
package unnamed;

import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Team_Fantasy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fantasy match list arrived: parses its "matches" into the screen's items and builds the list.
 * A reply that does not parse is handled as a failed load.
 */
public class FantasyMatchListListener implements Response.Listener<String> {
    private final Team_Fantasy activity;

    public FantasyMatchListListener(Team_Fantasy activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply that is not a JSON object, or lacks "matches", throws here before items is
            // cleared.
            JSONArray matches = new JSONObject(response).getJSONArray("matches");
            // Clearing first keeps a reload from adding matches twice. If a later match fails to
            // parse, items holds those read before it.
            activity.items.clear();
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = matches.getJSONObject(i);
                JSONObject team1 = match.getJSONObject("team1");
                JSONObject team2 = match.getJSONObject("team2");
                // matchId, matchName, matchDateTime and each teamName are required and throw if
                // absent. A missing teamImage becomes "".
                activity.items.add(new FantasyMatch(match.getString("matchId"), match.getString("matchName"),
                        match.getString("matchDateTime"), team1.getString("teamName"), team1.optString("teamImage"),
                        team2.getString("teamName"), team2.optString("teamImage")));
            }
        } catch (JSONException e) {
            // The JSON error is wrapped as a Volley ParseError so the failed-load path is the same
            // as for a network error. Returning skips building the list.
            new FantasyMatchErrorListener(activity).onErrorResponse(new ParseError(e));
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        Team_Fantasy.setupRecyclerView(activity, activity.items);
    }
}
