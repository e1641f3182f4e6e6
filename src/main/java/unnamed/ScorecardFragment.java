/*
 * Builds a match's scorecard rows from the "scorecard" part fetched by MatchRowsFragment. For each
 * innings it adds a header with team, score and overs, a batting header with a row per batter, and
 * a bowling header with a row per bowler. withScorecard must be called first, since load and
 * emptyMessage read its arguments. For a live match, each load schedules the next one 30 seconds
 * later on the main thread until the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One match's scorecard: for each innings its total, the batters and the bowlers. A live match's
 * scorecard is fetched again every 30 seconds while it is shown.
 */
public class ScorecardFragment extends MatchRowsFragment {
    /**
     * Bound to the main looper, so the timed reload runs load on the UI thread.
     */
    private final Handler refresh = new Handler(Looper.getMainLooper());
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    /**
     * Returns this, so the call can be chained onto the constructor. "live" turns on the timed
     * refresh, and "status" chooses the empty message.
     */
    public ScorecardFragment withScorecard(String matchKey, boolean live, String status) {
        Bundle args = new Bundle();
        args.putString("match_key", matchKey);
        args.putBoolean("live", live);
        args.putString("status", status);
        setArguments(args);
        return this;
    }

    @Override
    public void load() {
        super.load();
        // Removing any pending reload before posting keeps at most one queued. Otherwise a manual
        // load during a live match would start a second 30-second chain.
        refresh.removeCallbacks(reload);
        if (requireArguments().getBoolean("live")) {
            // reload calls load, which posts reload again, so a live scorecard refreshes every
            // 30000 ms until the callback is removed.
            refresh.postDelayed(reload, 30000);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the chain before the view is torn down, so no reload runs after the view is gone.
        refresh.removeCallbacks(reload);
        super.onDestroyView();
    }

    @Override
    protected String part() {
        return "scorecard";
    }

    @Override
    protected String emptyMessage() {
        // A status of "0" gives "The match has not started yet"; any other status, or a missing
        // one, gives "No scorecard yet".
        return "0".equals(requireArguments().getString("status")) ? "The match has not started yet" : "No scorecard yet";
    }

    @Override
    protected List<ScoreRowAdapter.Row> rows(JSONObject data) throws JSONException {
        List<ScoreRowAdapter.Row> rows = new ArrayList<>();
        JSONArray innings = data.getJSONArray("innings");
        for (int i = 0; i < innings.length(); i++) {
            JSONObject inning = innings.getJSONObject(i);
            // The header joins team, two spaces, score and overs in parentheses. For example, team
            // "A", score "245/6" and overs "50.0" give "A  245/6 (50.0)".
            rows.add(new ScoreRowAdapter.Row(true, inning.getString("team") + "  " + inning.getString("score")
                    + " (" + inning.getString("overs") + ")"));
            rows.add(new ScoreRowAdapter.Row(true, "Batter", "R", "B", "4s", "6s", "SR"));
            JSONArray batting = inning.getJSONArray("batting");
            for (int j = 0; j < batting.length(); j++) {
                JSONObject b = batting.getJSONObject(j);
                // The batter's name and status share the title on two lines. Every field uses
                // getString, so one missing field throws JSONException and fails the whole
                // scorecard.
                rows.add(new ScoreRowAdapter.Row(false, b.getString("name") + "\n" + b.getString("status"),
                        b.getString("runs"), b.getString("balls"), b.getString("fours"), b.getString("sixes"), b.getString("sr")));
            }
            rows.add(new ScoreRowAdapter.Row(true, "Bowler", "O", "M", "R", "W", "Econ"));
            JSONArray bowling = inning.getJSONArray("bowling");
            for (int j = 0; j < bowling.length(); j++) {
                JSONObject b = bowling.getJSONObject(j);
                rows.add(new ScoreRowAdapter.Row(false, b.getString("name"), b.getString("overs"),
                        b.getString("maidens"), b.getString("runs"), b.getString("wickets"), b.getString("economy")));
            }
        }
        return rows;
    }
}
