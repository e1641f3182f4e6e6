package unnamed;

import java.util.List;

/** Stand-in for Firestore's field filter: a field, an operator and a value. */
public class FieldFilter extends QueryFilter {
    public final Operator operator;
    public final ValueModel value;
    private final FieldPathModel field;

    private FieldFilter(FieldPathModel field, Operator operator, ValueModel value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public static FieldFilter create(FieldPathModel field, Operator operator, ValueModel value) {
        return new FieldFilter(field, operator, value);
    }

    public FieldPathModel getField() {
        return field;
    }

    public boolean isInequality() {
        switch (operator) {
            case LESS_THAN: case LESS_THAN_OR_EQUAL: case GREATER_THAN: case GREATER_THAN_OR_EQUAL: case NOT_EQUAL: case NOT_IN:
                return true;
            default:
                return false;
        }
    }

    /** A document missing the field matches no filter, as in Firestore. */
    @Override
    public boolean matches(DocKey key, ObjectData data) {
        boolean present = field.isKeyField() || data.has(field);
        if (!present) {
            return false;
        }
        Object found = field.isKeyField() ? key : data.get(field);
        Object wanted = value.value;
        // Unlike Firestore, which orders document keys, lists and maps, they compare here only for
        // equality, so < and > on them never match and <= or >= match only an equal value.
        Integer order = ValueModel.compare(found, wanted);
        switch (operator) {
            case EQUAL: return order != null && order == 0;
            case NOT_EQUAL: return order == null || order != 0;
            case LESS_THAN: return order != null && order < 0;
            case LESS_THAN_OR_EQUAL: return order != null && order <= 0;
            case GREATER_THAN: return order != null && order > 0;
            case GREATER_THAN_OR_EQUAL: return order != null && order >= 0;
            case ARRAY_CONTAINS: return ValueModel.listHas(found, wanted);
            case IN: return ValueModel.listHas(wanted, found);
            case NOT_IN: return !ValueModel.listHas(wanted, found);
            default:
                for (Object element : (List<?>) wanted) {
                    if (ValueModel.listHas(found, element)) {
                        return true;
                    }
                }
                return false;
        }
    }
}
