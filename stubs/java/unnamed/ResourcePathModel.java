package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's document path model ("collection/document/..."). */
public class ResourcePathModel extends BasePath {
    ResourcePathModel(List<String> segments) {
        super(segments);
    }

    public static ResourcePathModel fromString(String path) {
        List<String> segments = new ArrayList<>();
        // Empty segments are dropped, so "a//b" becomes a/b; Firestore rejects any path containing
        // "//".
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePathModel(segments);
    }

    @Override
    BasePath withSegments(List<String> segments) {
        return new ResourcePathModel(segments);
    }

    @Override
    public String canonicalString() {
        return String.join("/", segments);
    }
}
