package unnamed;

/** One fantasy team of a match: its image and its 1-based number within its team type. */
public class TeamItem {
    /**
     * Both are text. number is shown through the fantasy_team_number string.
     */
    public final String image, number;

    public TeamItem(String image, String number) {
        this.image = image;
        this.number = number;
    }
}
