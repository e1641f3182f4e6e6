package unnamed;

/** Stand-in for Firestore's SetOptions: overwrite the document, or merge (all fields or a mask). */
public class SetOptionsModel {
    public static final SetOptionsModel OVERWRITE = new SetOptionsModel(false, null);

    public final boolean merge;
    public final FieldMaskModel fieldMask;

    public SetOptionsModel(boolean merge, FieldMaskModel fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
