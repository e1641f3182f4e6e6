// Stand-in for Firebase's realtime database (DataSnapshot): a node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The node at a path (null when nothing is there), read as plain values, maps, lists or a class. */
public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node == JSONObject.NULL ? null : node;
    }

    public DataSnapshot child(String path) {
        Object child = node;
        for (String segment : path.split("/")) {
            child = child instanceof JSONObject ? ((JSONObject) child).opt(segment) : null;
        }
        return new DataSnapshot(child);
    }

    /** The children of an object node, in the data file's order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) node).keys();
            while (keys.hasNext()) {
                children.add(new DataSnapshot(((JSONObject) node).opt(keys.next())));
            }
        }
        return children;
    }

    /** A String, Long, Double or Boolean for a leaf, a Map for an object, a List for an array. */
    public Object getValue() {
        return plain(node);
    }

    /** An object node as an instance of the class, filled through its setters named as the keys (other keys are skipped). */
    public <T> T getValue(Class<T> type) {
        if (node == null) {
            return null;
        }
        if (!(node instanceof JSONObject)) {
            return type.cast(type == String.class ? String.valueOf(node) : plain(node));
        }
        try {
            T value = type.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) node;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                set(value, key, plain(object.opt(key)));
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read the node as " + type.getName(), e);
        }
    }

    private static void set(Object target, String key, Object value) throws ReflectiveOperationException {
        for (Method method : target.getClass().getMethods()) {
            // Only setters are used; Firebase's mapper also fills public fields, which this stub
            // leaves unset.
            if (method.getName().equalsIgnoreCase("set" + key) && method.getParameterTypes().length == 1) {
                method.invoke(target, convert(value, method.getParameterTypes()[0]));
                return;
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        // A number for an int or double setter throws here, unlike Firebase's mapper, which
        // converts between numeric types.
        throw new IllegalArgumentException("Cannot convert " + value + " to " + type.getName());
    }

    private static Object plain(Object node) {
        if (node instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = ((JSONObject) node).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) node).opt(key)));
            }
            return map;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(plain(((JSONArray) node).opt(i)));
            }
            return list;
        }
        if (node instanceof Integer) {
            return ((Integer) node).longValue();
        }
        return node == JSONObject.NULL ? null : node;
    }
}
