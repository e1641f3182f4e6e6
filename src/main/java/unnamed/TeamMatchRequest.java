package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches a team's recent or upcoming matches: {"data": [{"match_key", "status", "team1name", "team2name",
 * "series_name", "match_number", "date", "type", "result"}, ...]}.
 */
public class TeamMatchRequest extends ModelRequest<ArrayList<TeamMatch>> {

    public TeamMatchRequest(String url, Response.Listener<ArrayList<TeamMatch>> listener,
                            Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    protected ArrayList<TeamMatch> parse(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("data");
        ArrayList<TeamMatch> matches = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject m = data.getJSONObject(i);
            matches.add(new TeamMatch(m.getString("match_key"), m.optString("status"), m.optString("team1name"),
                    m.optString("team2name"), m.optString("series_name"), m.optString("match_number"),
                    m.optString("date"), m.optString("type"), m.optString("result")));
        }
        return matches;
    }
}
