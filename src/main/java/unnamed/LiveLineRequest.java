/*
 * Parses the live-line match list reply into LiveMatchModel objects, one per element of "data",
 * keeping their order. ModelRequest handles the request and delivers the parsed list to the
 * listener. Only "key" is required per match; every other field is copied with optString.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveMatchModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The live-line match list: {"data": [{"key", "title", "season_name", "TeamA", "TeamB",
 * "team_a_short_name", "team_b_short_name", "image_a", "image_b", "start_date", "format", "status",
 * "status_overview", "venue"}, ...]}; absent fields read as "".
 */
public class LiveLineRequest extends ModelRequest<ArrayList<LiveMatchModel>> {

    public LiveLineRequest(Context context, int method, String url, Response.Listener<ArrayList<LiveMatchModel>> listener,
                           Response.ErrorListener errorListener) {
        // The method, url and both listeners go to ModelRequest.
        super(method, url, listener, errorListener);
    }

    @Override
    protected ArrayList<LiveMatchModel> parse(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("data");
        ArrayList<LiveMatchModel> matches = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            LiveMatchModel match = new LiveMatchModel();
            // getString makes "key" mandatory because it identifies the match. A match without it
            // fails the whole parse, not just that entry.
            match.setKey(item.getString("key"));
            // optString returns "" for an absent field. For example, a match with no "venue" gets
            // venue "".
            match.setTitle(item.optString("title"));
            match.setSeason_name(item.optString("season_name"));
            match.setTeamA(item.optString("TeamA"));
            match.setTeamB(item.optString("TeamB"));
            match.setTeam_a_short_name(item.optString("team_a_short_name"));
            match.setTeam_b_short_name(item.optString("team_b_short_name"));
            match.setImage_a(item.optString("image_a"));
            match.setImage_b(item.optString("image_b"));
            match.setStart_date(item.optString("start_date"));
            match.setFormat(item.optString("format"));
            match.setStatus(item.optString("status"));
            match.setStatus_overview(item.optString("status_overview"));
            match.setVenue(item.optString("venue"));
            matches.add(match);
        }
        return matches;
    }
}
