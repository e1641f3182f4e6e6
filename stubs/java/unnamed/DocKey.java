package unnamed;

/** Stand-in for Firestore's document key: the document's full path. */
public class DocKey {
    public final ResourcePathModel path;

    /**
     * Any path is accepted here; Firestore's DocumentKey requires an even segment count.
     */
    public DocKey(ResourcePathModel path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && path.equals(((DocKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.canonicalString();
    }
}
