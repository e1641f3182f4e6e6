package unnamed;

import java.util.Map;

/** Stand-in for Firestore's document set: the matched documents by key. */
public class DocumentSet {
    public final Map<DocKey, ObjectData> keyIndex;

    public DocumentSet(Map<DocKey, ObjectData> keyIndex) {
        this.keyIndex = keyIndex;
    }
}
