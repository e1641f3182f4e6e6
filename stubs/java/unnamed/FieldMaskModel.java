package unnamed;

import java.util.Set;

/** Stand-in for Firestore's field mask: the field paths a merge write touches. */
public class FieldMaskModel {
    public final Set<FieldPathModel> mask;

    public FieldMaskModel(Set<FieldPathModel> mask) {
        this.mask = mask;
    }
}
