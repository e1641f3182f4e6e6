package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for Firestore's public Query (and the CollectionReference made by collection()). */
public class FirestoreQuery {
    public final CoreQuery query;
    public final FirebaseFirestore firestore;

    public FirestoreQuery(CoreQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    public void validate() {
        if (query.limitType == CoreQuery.LimitType.LIMIT_TO_LAST && query.explicitOrderBy.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
    }

    /** A document id (or path below this collection) as a key value for a "__name__" filter. */
    public ValueModel parseDocumentIdValue(Object documentId) {
        if (!(documentId instanceof String) || ((String) documentId).isEmpty()) {
            throw new IllegalArgumentException("Invalid query. When querying with FieldPath.documentId() you must provide a valid document ID.");
        }
        // Unlike Firestore, a collection query here accepts an id containing '/'.
        ResourcePathModel path = (ResourcePathModel) query.path.append(ResourcePathModel.fromString((String) documentId));
        if (path.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid query. The document ID '" + documentId + "' is not a valid document path.");
        }
        return new ValueModel(new DocKey(path));
    }
}
