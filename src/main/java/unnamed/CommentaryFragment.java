/*
 * Supplies one match's commentary to MatchRowsFragment: the data part to request, the text for an
 * empty list, and how to turn the reply's "commentary" array into rows, keeping the server's
 * order.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One match's ball-by-ball commentary, newest first as the server sends it. */
public class CommentaryFragment extends MatchRowsFragment {

    /**
     * Puts the arguments on this instance and returns it, so it can be called in a chain on a new
     * fragment.
     */
    public CommentaryFragment createCommentaryFragment(String matchKey, String status) {
        Bundle args = new Bundle();
        args.putString("match_key", matchKey);
        args.putString("status", status);
        setArguments(args);
        return this;
    }

    @Override
    protected String part() {
        return "commentary";
    }

    @Override
    protected String emptyMessage() {
        // A status of "0" shows the not-started text. Any other status, or a missing one, shows
        // "No commentary yet".
        return "0".equals(requireArguments().getString("status")) ? "The match has not started yet" : "No commentary yet";
    }

    @Override
    protected List<ScoreRowAdapter.Row> rows(JSONObject data) throws JSONException {
        List<ScoreRowAdapter.Row> rows = new ArrayList<>();
        // getJSONArray and getString throw JSONException when "commentary", "text" or "over" is
        // missing, and rows passes that on.
        JSONArray balls = data.getJSONArray("commentary");
        for (int i = 0; i < balls.length(); i++) {
            JSONObject ball = balls.getJSONObject(i);
            // false is the flag InningOneFragment sets to true only for its heading row. The
            // ball's text and over go into the row's columns.
            rows.add(new ScoreRowAdapter.Row(false, ball.getString("text"), ball.getString("over")));
        }
        return rows;
    }
}
