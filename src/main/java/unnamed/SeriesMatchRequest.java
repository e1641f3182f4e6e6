package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches one series' matches and points table: {"matches": [match, ...] (fields: {@link TeamMatch}),
 * "points_table": [{"team", "played", "won", "lost", "nr", "points", "nrr"}, ...]} (the table may be missing).
 */
public class SeriesMatchRequest extends ModelRequest<SeriesMatchRequest.Result> {

    /** The series' matches and its points table (empty when the series has none). */
    public static class Result {
        /**
         * Both lists start empty, so a reply without a points table leaves pointTable empty, never
         * null.
         */
        public final ArrayList<TeamMatch> matches = new ArrayList<>();
        public final ArrayList<PointTableRow> pointTable = new ArrayList<>();
    }

    public SeriesMatchRequest(Context context, int method, String url, Response.Listener<Result> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Result parse(JSONObject json) throws JSONException {
        Result result = new Result();
        // "matches" is required. Without it, a JSONException fails the whole reply.
        JSONArray matches = json.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            result.matches.add(TeamMatch.parse(matches.getJSONObject(i)));
        }
        // optJSONArray gives null when the key is missing or not an array. The null check in the
        // loop turns that into an empty table.
        JSONArray table = json.optJSONArray("points_table");
        for (int i = 0; table != null && i < table.length(); i++) {
            JSONObject t = table.getJSONObject(i);
            // Only "team" is required. The other columns become "" when missing, and numbers are
            // kept as text: "played": 5 gives "5".
            result.pointTable.add(new PointTableRow(t.getString("team"), t.optString("played"), t.optString("won"),
                    t.optString("lost"), t.optString("nr"), t.optString("points"), t.optString("nrr")));
        }
        return result;
    }
}
