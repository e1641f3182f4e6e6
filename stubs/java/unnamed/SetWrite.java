package unnamed;

import java.util.List;

/** Stand-in for Firestore's set mutation: the document becomes exactly the given data. */
public class SetWrite extends WriteMutation {
    public final ObjectData data;

    public SetWrite(DocKey key, ObjectData data, WritePrecondition precondition, List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.data = data;
    }

    @Override
    public ObjectData applyTo(ObjectData existing) {
        return new ObjectData(ObjectData.deepCopy(data.fields));
    }
}
