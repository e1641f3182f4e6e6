package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in for Firestore's patch mutation: only the masked fields change (set, or removed if absent). */
public class PatchWrite extends WriteMutation {
    public final ObjectData data;
    public final FieldMaskModel mask;

    public PatchWrite(DocKey key, ObjectData data, FieldMaskModel mask, WritePrecondition precondition, List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.data = data;
        this.mask = mask;
    }

    @Override
    public ObjectData applyTo(ObjectData existing) {
        ObjectData result = existing != null ? existing : new ObjectData(new LinkedHashMap<>());
        // Field transforms are ignored here; Firestore's patch applies them after the masked
        // fields.
        for (FieldPathModel path : mask.mask) {
            result = result.with(path, data.get(path), data.has(path));
        }
        return result;
    }
}
