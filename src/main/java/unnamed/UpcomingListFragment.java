package unnamed;

/**
 * A tab of the upcoming-matches pager: the upcoming matches of one "type" argument ("all",
 * "one-day", "t20", "test"), from api/v3/match/upcoming/<type>.
 */
public class UpcomingListFragment extends UpcomingFragment {
    @Override
    protected String path() {
        // requireArguments() throws IllegalStateException when there are no arguments. A missing
        // "type" puts the text "null" in the path.
        return "api/v3/match/" + kind() + "/" + requireArguments().getString("type");
    }
}
