package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's field path model ("a.b.c"); "__name__" is the document's own key. */
public class FieldPathModel extends BasePath {
    public static final String KEY_FIELD_NAME = "__name__";

    FieldPathModel(List<String> segments) {
        super(segments);
    }

    public static FieldPathModel fromSegments(List<String> segments) {
        return new FieldPathModel(new ArrayList<>(segments));
    }

    @Override
    BasePath withSegments(List<String> segments) {
        return new FieldPathModel(segments);
    }

    public boolean isKeyField() {
        // Unlike Firestore, segments are never backquoted.
        return length() == 1 && KEY_FIELD_NAME.equals(segments.get(0));
    }

    @Override
    public String canonicalString() {
        return String.join(".", segments);
    }
}
