package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One match of a team's or a series' list; its fields are those the finished-match pager reads. Made from
 * {"match_key", "status", "team1name", "team2name", "series_name", "match_number", "date", "type", "result"}.
 */
public class TeamMatch implements Serializable {
    /**
     * Serializable so a match list can travel in a Bundle, as "match_list" does.
     */
    public final String matchKey;
    public final String status;
    public final String team1Name;
    public final String team2Name;
    public final String seriesName;
    public final String matchNumber;
    public final String date;
    public final String type;
    public final String result;

    public TeamMatch(String matchKey, String status, String team1Name, String team2Name, String seriesName,
                     String matchNumber, String date, String type, String result) {
        this.matchKey = matchKey;
        this.status = status;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.seriesName = seriesName;
        this.matchNumber = matchNumber;
        this.date = date;
        this.type = type;
        this.result = result;
    }

    public static TeamMatch parse(JSONObject m) throws JSONException {
        // Only "match_key" is required and a missing one fails the parse. The rest become "" when
        // absent, never null, and numbers are kept as text: "match_number": 12 gives "12".
        return new TeamMatch(m.getString("match_key"), m.optString("status"), m.optString("team1name"),
                m.optString("team2name"), m.optString("series_name"), m.optString("match_number"),
                m.optString("date"), m.optString("type"), m.optString("result"));
    }
}
