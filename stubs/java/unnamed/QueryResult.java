package unnamed;

/** Stand-in for Firestore's QuerySnapshot: the query and its view snapshot. */
public class QueryResult {
    public final FirestoreQuery query;
    public final ViewSnapshot viewSnapshot;

    public QueryResult(FirestoreQuery query, ViewSnapshot viewSnapshot) {
        this.query = query;
        this.viewSnapshot = viewSnapshot;
    }
}
