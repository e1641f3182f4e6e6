/*
 * Turns a players-list reply into an ArrayList of Player. parse walks the "data" array in order
 * and builds one Player per object. PlayerSearchRequest reuses this parse with the same reply
 * format.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Fetches a list of players: {"data": [{"player_key", "name", "team", "role", "image"}, ...]}. */
public class PlayerRequest extends ModelRequest<ArrayList<Player>> {

    public PlayerRequest(Context context, int method, String url, Response.Listener<ArrayList<Player>> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected ArrayList<Player> parse(JSONObject json) throws JSONException {
        // getJSONArray throws JSONException when "data" is missing or is not an array. An empty
        // array yields an empty list.
        JSONArray data = json.getJSONArray("data");
        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject player = data.getJSONObject(i);
            // "player_key" and "name" are required, and one missing in any entry fails the whole
            // parse. Team, role and image become "" when absent.
            players.add(new Player(player.getString("player_key"), player.getString("name"),
                    player.optString("team"), player.optString("role"), player.optString("image")));
        }
        return players;
    }
}
