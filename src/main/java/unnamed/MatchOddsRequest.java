/*
 * Parses the session odds reply into a list of InningsEntry objects, one per element of its "data"
 * array, kept in array order. A missing field or a missing "data" array throws JSONException.
 * ModelRequest turns that exception into a ParseError for the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The session odds of all matches: {"data": [{"match_key", "inning", "session", "no", "yes"}, ...]}. */
public class MatchOddsRequest extends ModelRequest<ArrayList<InningsEntry>> {

    public MatchOddsRequest(Context context, int method, String url, Response.Listener<ArrayList<InningsEntry>> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected ArrayList<InningsEntry> parse(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("data");
        ArrayList<InningsEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            // Arguments follow the InningsEntry constructor: match key, inning, session, then the
            // "no" and "yes" values, all read as strings.
            entries.add(new InningsEntry(item.getString("match_key"), item.getString("inning"),
                    item.getString("session"), item.getString("no"), item.getString("yes")));
        }
        return entries;
    }
}
