package unnamed;

/** The players of the match's team 1. */
public class Team1PlayersFragment extends PlayersFragment {
    @Override
    protected String team() {
        // The team key this tab hands to PlayersFragment; the other tab's is "team2".
        return "team1";
    }
}
