package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's user data reader: turns maps, lists, plain values and objects (their
 * public getters and fields, like Firestore's class mapper) into parsed values.
 */
public class DataReader {

    public ValueModel parseQueryValue(Object input, boolean allowArrays) {
        Object value = parse(input, null);
        if (value instanceof List && !allowArrays) {
            throw new IllegalArgumentException("Invalid data. Arrays are only supported in 'in', 'not-in' and 'array-contains-any' filters");
        }
        return new ValueModel(value);
    }

    /** Parses a document's data; each leaf field path goes into the context's accumulator. */
    @SuppressWarnings("unchecked")
    public ObjectData parseObject(Object input, ParseAccumulator.Context context) {
        Object value = parse(input, context);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (input == null ? "null" : "of type: " + input.getClass().getName()));
        }
        return new ObjectData((Map<String, Object>) value);
    }

    private Object parse(Object input, ParseAccumulator.Context context) {
        // Types such as Date, Timestamp, GeoPoint or Blob get no special handling here and fall
        // through to property reading below, unlike in Firestore.
        if (input == null || input instanceof String || input instanceof Boolean || input instanceof DocKey) {
            addLeaf(context);
            return input;
        }
        if (input instanceof Double || input instanceof Float) {
            addLeaf(context);
            return ((Number) input).doubleValue();
        }
        if (input instanceof Number) {
            addLeaf(context);
            return ((Number) input).longValue();
        }
        if (input instanceof List) {
            addLeaf(context);
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) input) {
                // A list inside a list is parsed here, where Firestore rejects nested arrays.
                list.add(parse(element, null));
            }
            return list;
        }
        Map<String, Object> source = input instanceof Map ? toStringKeys((Map<?, ?>) input) : properties(input);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            map.put(entry.getKey(), parse(entry.getValue(), context == null ? null : context.child(entry.getKey())));
        }
        return map;
    }

    private static void addLeaf(ParseAccumulator.Context context) {
        if (context != null && context.path.length() > 0) {
            context.accumulator.fieldMask.add(context.path);
        }
    }

    private static Map<String, Object> toStringKeys(Map<?, ?> input) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Invalid data. Map keys must be strings");
            }
            map.put((String) entry.getKey(), entry.getValue());
        }
        return map;
    }

    /** An object's properties: its public getters (getX, isX) and public fields. */
    private static Map<String, Object> properties(Object input) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            // Exclude and PropertyName annotations are not honoured here, unlike Firestore's class
            // mapper.
            for (Method method : input.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                map.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(input));
            }
            for (Field field : input.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), field.get(input));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read the properties of " + input.getClass().getName(), e);
        }
        return map;
    }
}
