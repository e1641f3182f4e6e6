package unnamed;

import java.util.List;

/** Stand-in for Firestore's mutation: a change to one document. */
public abstract class WriteMutation {
    public final DocKey key;
    public final WritePrecondition precondition;
    public final List<FieldTransform> fieldTransforms;

    protected WriteMutation(DocKey key, WritePrecondition precondition, List<FieldTransform> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    /** The document after this change; existing is null when there is none yet. */
    public abstract ObjectData applyTo(ObjectData existing);
}
