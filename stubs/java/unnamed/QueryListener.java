package unnamed;

/** Stand-in for Firestore's query listener: passes each snapshot of its query on. */
public class QueryListener {
    public final CoreQuery query;
    public final EventManager.ListenOptions options;
    private final AsyncListener<ViewSnapshot> listener;

    public QueryListener(CoreQuery query, EventManager.ListenOptions options, AsyncListener<ViewSnapshot> listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    /**
     * Unlike Firestore, snapshots without changes are passed on too.
     */
    public void onViewSnapshot(ViewSnapshot snapshot) {
        listener.onEvent(snapshot, null);
    }
}
