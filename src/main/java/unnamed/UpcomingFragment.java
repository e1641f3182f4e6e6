package unnamed;

/** The team pager's "Upcoming" tab: the team's upcoming matches. */
public class UpcomingFragment extends TeamMatchesFragment {
    @Override
    protected String kind() {
        // This word becomes a segment of the request path, as in api/v3/match/upcoming/<type>.
        return "upcoming";
    }
}
