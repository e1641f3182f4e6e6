package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Stand-in for Firestore's public field path: the segments a caller names, checked. */
public class FieldPathSpec {
    public static final Pattern RESERVED_CHARS = Pattern.compile("[~*/\\[\\]]");

    public final FieldPathModel internalPath;

    private FieldPathSpec(FieldPathModel internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPathSpec fromSegments(String... fieldNames) {
        Preconditions.checkArgument(fieldNames.length > 0, "Invalid field path. Provided path must not be empty.");
        for (int i = 0; i < fieldNames.length; i++) {
            Preconditions.checkArgument(fieldNames[i] != null && !fieldNames[i].isEmpty(),
                    "Invalid field name at argument " + (i + 1) + ". Field names must not be null or empty.");
        }
        return new FieldPathSpec(FieldPathModel.fromSegments(Arrays.asList(fieldNames)));
    }
}
