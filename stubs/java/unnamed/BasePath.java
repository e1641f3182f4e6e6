package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's path model: a list of segments (document paths and field paths). */
public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = segments;
    }

    abstract BasePath withSegments(List<String> segments);

    public abstract String canonicalString();

    public BasePath append(BasePath path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return withSegments(joined);
    }

    public int length() {
        return segments.size();
    }

    public boolean isPrefixOf(BasePath path) {
        return length() <= path.length() && segments.equals(path.segments.subList(0, length()));
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && segments.equals(((BasePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
