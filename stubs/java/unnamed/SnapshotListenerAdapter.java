package unnamed;

import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.EventListener;

/** Stand-in for Firestore's adapter from view snapshots to the public query snapshots. */
public class SnapshotListenerAdapter implements EventListener<ViewSnapshot> {
    private final FirestoreQuery query;
    private final EventListener<QueryResult> listener;

    public SnapshotListenerAdapter(FirestoreQuery query, EventListener<QueryResult> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onEvent(ViewSnapshot snapshot, FirebaseException error) {
        listener.onEvent(error != null ? null : new QueryResult(query, snapshot), error);
    }
}
