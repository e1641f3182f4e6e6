/*
 * Turns each element of the reply's "data" array into a Series, keeping the array's order.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Fetches a list of series: {"data": [{"series_id", "series_name", "date"}, ...]}. */
public class SeriesListRequest extends ModelRequest<ArrayList<Series>> {

    public SeriesListRequest(Context context, int method, String url, Response.Listener<ArrayList<Series>> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected ArrayList<Series> parse(JSONObject json) throws JSONException {
        // A missing "data" array, or an element without "series_id" or "series_name", throws
        // JSONException. Only "date" is optional and becomes "" when absent. An empty array gives
        // an empty list.
        JSONArray data = json.getJSONArray("data");
        ArrayList<Series> series = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject s = data.getJSONObject(i);
            series.add(new Series(s.getString("series_id"), s.getString("series_name"), s.optString("date")));
        }
        return series;
    }
}
