package unnamed;

/** One recent or upcoming match of a team; its fields are those the finished-match pager reads. */
public class TeamMatch {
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
}
