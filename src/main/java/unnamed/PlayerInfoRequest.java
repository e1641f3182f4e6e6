/*
 * Turns the player-profile reply into a PlayerInfo. parse requires only "player_key" and "name"
 * inside "data" and reads every other profile field with optString. It then fills the batting and
 * bowling lists through records. Each record becomes a String[] ordered by PlayerInfo.BATTING or
 * BOWLING, the same order the stats tabs' column titles use.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fetches one player's profile: {"data": {"player_key", "name", "full_name", "born", "birth_place", "role",
 * "batting_style", "bowling_style", "teams", "image", "batting": [...], "bowling": [...]}}, each record an
 * object with the columns of PlayerInfo.BATTING or PlayerInfo.BOWLING.
 */
public class PlayerInfoRequest extends ModelRequest<PlayerInfo> {

    public PlayerInfoRequest(Context context, int method, String url, Response.Listener<PlayerInfo> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected PlayerInfo parse(JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when "data" is missing or is not an object, so such a
        // reply fails the whole parse.
        JSONObject data = json.getJSONObject("data");
        PlayerInfo info = new PlayerInfo();
        info.key = data.getString("player_key");
        info.name = data.getString("name");
        // optString gives "" for a missing key, so an absent optional field shows as an empty text
        // rather than failing the parse.
        info.fullName = data.optString("full_name");
        info.born = data.optString("born");
        info.birthPlace = data.optString("birth_place");
        info.role = data.optString("role");
        info.battingStyle = data.optString("batting_style");
        info.bowlingStyle = data.optString("bowling_style");
        info.teams = data.optString("teams");
        info.image = data.optString("image");
        // optJSONArray returns null when the key is missing or is not an array. records adds
        // nothing in that case, and the stats tab then shows its empty line.
        records(data.optJSONArray("batting"), PlayerInfo.BATTING, info.batting);
        records(data.optJSONArray("bowling"), PlayerInfo.BOWLING, info.bowling);
        return info;
    }

    /**
     * Appends one String[] per object of the array, with its values in the order of columns.
     */
    private static void records(JSONArray array, String[] columns, List<String[]> into) throws JSONException {
        // The null test sits in the loop condition, so a null array ends the loop before length()
        // is called.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject record = array.getJSONObject(i);
            String[] values = new String[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // A column missing from the record becomes "-". For example, a batting record
                // without "strike_rate" gets "-" at index 6, under the "SR" title.
                values[c] = record.optString(columns[c], "-");
            }
            into.add(values);
        }
    }
}
