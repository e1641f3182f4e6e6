package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Firestore's parse accumulator: the field paths and transforms met while parsing. */
public class ParseAccumulator {
    public final DataSource dataSource;
    public final Set<FieldPathModel> fieldMask = new HashSet<>();
    public final List<FieldTransform> fieldTransforms = new ArrayList<>();

    public ParseAccumulator(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Context rootContext() {
        return new Context(this, FieldPathModel.fromSegments(Collections.emptyList()));
    }

    /** Where in the data the parser is. */
    public static class Context {
        public final ParseAccumulator accumulator;
        public final FieldPathModel path;

        Context(ParseAccumulator accumulator, FieldPathModel path) {
            this.accumulator = accumulator;
            this.path = path;
        }

        Context child(String field) {
            // No field name is checked here; Firestore's child context rejects a written name that
            // starts and ends with two underscores.
            return new Context(accumulator, (FieldPathModel) path.append(FieldPathModel.fromSegments(Collections.singletonList(field))));
        }
    }
}
