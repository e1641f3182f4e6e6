package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for Firestore's DocumentReference. */
public class DocRef {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocRef(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        return key.path.segments.get(key.path.length() - 1);
    }
}
