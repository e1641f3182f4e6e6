package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Firestore's value model: one parsed value (null, Boolean, Long, Double, String,
 * DocKey, List or Map). Numbers compare by value, so 1 equals 1.0.
 */
public class ValueModel {
    public final Object value;

    public ValueModel(Object value) {
        this.value = value;
    }

    /** Orders two values of the same kind; values of different kinds are unordered (null). */
    public static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Unlike Firestore, integers compare as doubles, so 9007199254740992 and
            // 9007199254740993 tie.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return Objects.equals(a, b) ? 0 : null;
    }

    public static boolean same(Object a, Object b) {
        Integer order = compare(a, b);
        return order != null && order == 0;
    }

    public static boolean listHas(Object list, Object item) {
        if (list instanceof List) {
            for (Object element : (List<?>) list) {
                if (same(element, item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
