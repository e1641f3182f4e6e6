/*
 * Always issues a GET and turns each element of the reply's "data" array into a TeamMatch through
 * TeamMatch.parse, keeping the array's order.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches a team's recent or upcoming matches: {"data": [match, ...]} (fields: {@link TeamMatch}).
 */
public class TeamMatchRequest extends ModelRequest<ArrayList<TeamMatch>> {

    public TeamMatchRequest(String url, Response.Listener<ArrayList<TeamMatch>> listener,
                            Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    protected ArrayList<TeamMatch> parse(JSONObject json) throws JSONException {
        // A missing "data" array, or an element without "match_key", throws JSONException; the
        // other match fields fall back to "" in TeamMatch.parse. An empty array gives an empty
        // list.
        JSONArray data = json.getJSONArray("data");
        ArrayList<TeamMatch> matches = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            matches.add(TeamMatch.parse(data.getJSONObject(i)));
        }
        return matches;
    }
}
