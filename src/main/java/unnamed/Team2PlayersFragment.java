package unnamed;

/** The players of the match's team 2. */
public class Team2PlayersFragment extends PlayersFragment {
    @Override
    protected String team() {
        // The team key this tab hands to PlayersFragment; the other tab's is "team1".
        return "team2";
    }
}
