/*
 * Parses a JSON reply into an ArrayList of Team, one Team per entry of the "data" array, in the
 * array's order.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Fetches a list of teams: {"data": [{"team_key", "name", "short_name", "logo"}, ...]}. */
public class TeamRequest extends ModelRequest<ArrayList<Team>> {

    public TeamRequest(Context context, int method, String url, Response.Listener<ArrayList<Team>> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected ArrayList<Team> parse(JSONObject json) throws JSONException {
        // getJSONArray throws when "data" is missing or is not an array, so such a reply fails; an
        // empty array yields an empty list.
        JSONArray data = json.getJSONArray("data");
        ArrayList<Team> teams = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject team = data.getJSONObject(i);
            // A missing team_key or name throws and fails the whole reply, while short_name and
            // logo fall back to optString's default.
            teams.add(new Team(team.getString("team_key"), team.getString("name"),
                    team.optString("short_name"), team.optString("logo")));
        }
        return teams;
    }
}
