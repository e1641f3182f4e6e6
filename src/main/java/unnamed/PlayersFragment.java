package unnamed;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The players of one team of a match (the team's list in the match's players data). */
public abstract class PlayersFragment extends MatchRowsFragment {

    /** "team1" or "team2": the list of the players data this fragment shows. */
    protected abstract String team();

    /**
     * Returns this so creation can be chained. It replaces any arguments set before.
     */
    public PlayersFragment setMatchKey(String matchKey) {
        Bundle args = new Bundle();
        args.putString("match_key", matchKey);
        setArguments(args);
        return this;
    }

    @Override
    protected String part() {
        return "players";
    }

    @Override
    protected String emptyMessage() {
        return "Players not announced yet";
    }

    @Override
    protected List<ScoreRowAdapter.Row> rows(JSONObject data) throws JSONException {
        List<ScoreRowAdapter.Row> rows = new ArrayList<>();
        // A missing team list, or a player without name or role, throws JSONException rather than
        // being skipped.
        JSONArray players = data.getJSONArray(team());
        for (int i = 0; i < players.length(); i++) {
            JSONObject player = players.getJSONObject(i);
            // A plain row whose title is the name and whose only column is the role.
            rows.add(new ScoreRowAdapter.Row(false, player.getString("name"), player.getString("role")));
        }
        return rows;
    }
}
