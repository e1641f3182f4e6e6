package unnamed;

/** The second innings' session lines, shown as the first innings' are. */
public class InningTwoFragment extends InningOneFragment {
}
