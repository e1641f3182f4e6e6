package unnamed;

/** One match of the fantasy match list: its id, name, start and both teams with their images. */
public class FantasyMatch {
    /**
     * Fields are final and public. Constructor order matters: each team name comes just before its
     * image.
     */
    public final String id, name, dateTime, team1, team1Image, team2, team2Image;

    public FantasyMatch(String id, String name, String dateTime, String team1, String team1Image, String team2, String team2Image) {
        this.id = id;
        this.name = name;
        this.dateTime = dateTime;
        this.team1 = team1;
        this.team1Image = team1Image;
        this.team2 = team2;
        this.team2Image = team2Image;
    }
}
