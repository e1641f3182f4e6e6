package unnamed;

/**
 * A tab of the results pager: the finished matches of one "type" argument ("all", "one-day", "t20",
 * "test"), with their results, from api/v3/match/recent/<type>.
 */
public class ResultListFragment extends RecentFragment {
    @Override
    protected String path() {
        // For example, type "t20" gives api/v3/match/recent/t20. requireArguments throws if none
        // were set.
        return "api/v3/match/" + kind() + "/" + requireArguments().getString("type");
    }
}
