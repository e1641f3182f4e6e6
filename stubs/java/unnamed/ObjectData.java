package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firestore's document data: nested maps of parsed values. */
public class ObjectData {
    public final Map<String, Object> fields;

    public ObjectData(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The value at a field path, or null when it is missing. */
    public Object get(FieldPathModel path) {
        Object current = fields;
        for (String segment : path.segments) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    public boolean has(FieldPathModel path) {
        Object parent = path.length() == 1 ? fields : get(FieldPathModel.fromSegments(path.segments.subList(0, path.length() - 1)));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(path.segments.get(path.length() - 1));
    }

    /** A copy with the value at a path set (made present) or, for a missing value, removed. */
    @SuppressWarnings("unchecked")
    public ObjectData with(FieldPathModel path, Object value, boolean present) {
        Map<String, Object> copy = deepCopy(fields);
        Map<String, Object> parent = copy;
        for (String segment : path.segments.subList(0, path.length() - 1)) {
            Object child = parent.get(segment);
            if (!(child instanceof Map)) {
                if (!present) {
                    return new ObjectData(copy);
                }
                child = new LinkedHashMap<String, Object>();
                parent.put(segment, child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = path.segments.get(path.length() - 1);
        if (present) {
            parent.put(last, value);
        } else {
            parent.remove(last);
        }
        return new ObjectData(copy);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopy(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof Map ? deepCopy((Map<String, Object>) value) : value);
        }
        return copy;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
