package unnamed;

import java.util.List;

/** Stand-in for Firestore's parsed set data: the fields, the merge mask (null to overwrite), transforms. */
public class ParsedSetData {
    public final ObjectData data;
    public final FieldMaskModel fieldMask;
    public final List<FieldTransform> fieldTransforms;

    public ParsedSetData(ObjectData data, FieldMaskModel fieldMask, List<FieldTransform> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
