package unnamed;

/** The team pager's "Recent" tab: the team's recent matches. */
public class RecentFragment extends TeamMatchesFragment {
    @Override
    protected String kind() {
        // ResultListFragment also uses this as the path segment after api/v3/match/.
        return "recent";
    }
}
