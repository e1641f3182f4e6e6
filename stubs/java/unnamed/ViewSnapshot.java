package unnamed;

/** Stand-in for Firestore's view snapshot: a query and the documents it matched. */
public class ViewSnapshot {
    public final CoreQuery query;
    public final DocumentSet documents;

    public ViewSnapshot(CoreQuery query, DocumentSet documents) {
        this.query = query;
        this.documents = documents;
    }
}
