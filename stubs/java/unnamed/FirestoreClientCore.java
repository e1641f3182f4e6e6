package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's client: the database itself, kept in memory (document key -> data in
 * the order written), with its work queue and the listeners of running queries.
 */
public class FirestoreClientCore {
    public final WorkQueue queue = new WorkQueue();
    public final EventManager eventManager = new EventManager(this);
    public final Map<DocKey, ObjectData> documents = new LinkedHashMap<>();

    /** The in-memory client is never shut down, so it is always usable. */
    public void verifyNotTerminated() {
    }

    /** The documents that match a query now, up to its limit. */
    public ViewSnapshot runQuery(CoreQuery query) {
        Map<DocKey, ObjectData> found = new LinkedHashMap<>();
        for (Map.Entry<DocKey, ObjectData> entry : documents.entrySet()) {
            // Unlike Firestore, results keep write order and ignore orderBy; limitToLast takes the
            // first matches.
            if ((query.limit < 0 || found.size() < query.limit) && query.matches(entry.getKey(), entry.getValue())) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return new ViewSnapshot(query, new DocumentSet(found));
    }

    /** Applies the mutations in order, then tells the running queries. */
    public void write(List<WriteMutation> mutations) {
        for (WriteMutation mutation : mutations) {
            documents.put(mutation.key, mutation.applyTo(documents.get(mutation.key)));
        }
        eventManager.documentsChanged();
    }
}
