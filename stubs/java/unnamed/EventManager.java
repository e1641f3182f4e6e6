package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's event manager: the running query listens and what they are told. */
public class EventManager {
    private final FirestoreClientCore client;
    private final List<QueryListener> listeners = new ArrayList<>();

    EventManager(FirestoreClientCore client) {
        this.client = client;
    }

    /** Starts a listen: the listener hears the query's current documents at once. */
    public void addQueryListener(QueryListener listener) {
        listeners.add(listener);
        listener.onViewSnapshot(client.runQuery(listener.query));
    }

    public void removeQueryListener(QueryListener listener) {
        listeners.remove(listener);
    }

    /** After a write every running query hears its documents again. */
    void documentsChanged() {
        for (QueryListener listener : new ArrayList<>(listeners)) {
            listener.onViewSnapshot(client.runQuery(listener.query));
        }
    }

    /**
     * How a listen reports. The in-memory store is the server: its snapshots are never from a
     * cache, so there are no metadata changes to include and no sync to wait for.
     */
    public static class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
