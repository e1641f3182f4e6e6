package unnamed;

/**
 * Stand-in for a Firestore field transform (server timestamp, increment, ...) found while parsing.
 * The stand-in's data reader knows no such sentinel values, so it finds none.
 */
public class FieldTransform {
    public final FieldPathModel fieldPath;

    public FieldTransform(FieldPathModel fieldPath) {
        this.fieldPath = fieldPath;
    }
}
