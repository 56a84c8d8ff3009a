// Stand-in for the Firebase Realtime Database client: one in-memory JSON tree per process, with
// the listeners registered on it. Nothing leaves the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /**
     * Maps beans both ways by their public getters, setters and fields, leaving out @Exclude
     * members and unknown keys, matching keys to properties regardless of case.
     */
    static final ObjectMapper MAPPER = JsonMapper.builder()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .disable(MapperFeature.INFER_PROPERTY_MUTATORS)
            .disable(MapperFeature.ALLOW_FINAL_FIELDS_AS_MUTATORS)
            .annotationIntrospector(new JacksonAnnotationIntrospector() {
                @Override
                public boolean hasIgnoreMarker(AnnotatedMember m) {
                    return m.hasAnnotation(Exclude.class) || super.hasIgnoreMarker(m);
                }
            })
            .build();

    /** The data: maps are TreeMaps (children in key order), never changed once stored. */
    private Object root;
    /** ".info/connected" is true: the in-memory tree is always reachable. */
    private final Map<String, Object> info =
            new TreeMap<>(Collections.singletonMap("connected", true));
    private final List<Object[]> listeners = new ArrayList<>();
    /** Writes held until the connection drops, which never happens in process. */
    private final Map<String, Object> onDisconnectWrites = new HashMap<>();
    private final Random random = new Random();
    private long lastPushTime;
    private long pushCount;

    public static FirebaseDatabase getInstance() {
        // Works without FirebaseApp.initializeApp, while Firebase throws IllegalStateException
        // when the default app is not initialized.
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Accepted; the tree lives in memory for the life of the process either way. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** Stores each value (null removes) at its path, then tells the listeners what changed. */
    synchronized void write(Map<String, Object> updates) {
        Object before = root;
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            root = put(root, segments(e.getKey()), 0, normalize(e.getValue()));
        }
        for (Object[] l : listeners) {
            DatabaseReference ref = (DatabaseReference) l[0];
            changed(ref, l[1], get(before, ref.path), get(root, ref.path));
        }
    }

    synchronized void holdOnDisconnect(String path, Object value) {
        onDisconnectWrites.put(path, normalize(value));
    }

    /** Reports the current value (or each child as added) now, then every change until removed. */
    synchronized void listen(DatabaseReference ref, Object listener, boolean once) {
        if (listener instanceof ValueEventListener) {
            DataSnapshot snapshot = new DataSnapshot(ref, read(ref.path));
            post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
        } else {
            changed(ref, listener, null, read(ref.path));
        }
        if (!once) listeners.add(new Object[]{ref, listener});
    }

    synchronized void unlisten(DatabaseReference ref, Object listener) {
        listeners.removeIf(l -> ((DatabaseReference) l[0]).path.equals(ref.path) && l[1] == listener);
    }

    /** A key made of the time, a counter and random characters, so later keys sort after. */
    synchronized String pushKey() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        StringBuilder key = new StringBuilder();
        appendChars(key, lastPushTime, 8);
        appendChars(key, pushCount++, 4);
        appendChars(key, random.nextLong(), 8);
        return key.toString();
    }

    private static void appendChars(StringBuilder key, long value, int count) {
        char[] chars = new char[count];
        for (int i = count - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        key.append(chars);
    }

    private Object read(String path) {
        return path.equals(".info") || path.startsWith(".info/")
                ? get(info, path.substring(5)) : get(root, path);
    }

    private void changed(DatabaseReference ref, Object listener, Object before, Object after) {
        if (Objects.equals(before, after)) return;
        if (listener instanceof ValueEventListener) {
            DataSnapshot snapshot = new DataSnapshot(ref, after);
            post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
            return;
        }
        ChildEventListener l = (ChildEventListener) listener;
        Map<String, Object> old = children(before), now = children(after);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                post(() -> l.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            String previousKey = previous;
            if (!old.containsKey(e.getKey())) {
                post(() -> l.onChildAdded(snapshot, previousKey));
            } else if (!old.get(e.getKey()).equals(e.getValue())) {
                post(() -> l.onChildChanged(snapshot, previousKey));
            }
            previous = e.getKey();
        }
    }

    /** Callbacks run on the main thread, as the real client delivers them. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    static Object get(Object node, String path) {
        for (String key : segments(path)) {
            node = children(node).get(key);
        }
        return node;
    }

    /** A copy of node with value at the path; empty objects disappear, as in Firebase. */
    private static Object put(Object node, String[] path, int depth, Object value) {
        if (depth == path.length) return value;
        // Children sort as plain strings here, so "10" comes before "2", while Firebase puts keys
        // that are 32-bit integers first, in numeric order.
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = put(copy.get(path[depth]), path, depth + 1, value);
        if (child == null) copy.remove(path[depth]);
        else copy.put(path[depth], child);
        return copy.isEmpty() ? null : copy;
    }

    static String[] segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys.toArray(new String[0]);
    }

    /**
     * Turns a written value into stored JSON: whole numbers become Long, other numbers Double,
     * maps and lists objects, beans objects of their properties.
     */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Float || value instanceof Double) {
                return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Collection) {
            Map<String, Object> map = new HashMap<>();
            for (Object item : (Collection<?>) value) map.put(String.valueOf(map.size()), item);
            return normalize(map);
        }
        if (!(value instanceof Map)) return normalize(MAPPER.convertValue(value, Map.class));
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(e.getValue());
            // Keys are stored as written, even with '/', '.', '#', '$', '[' or ']', which Firebase
            // rejects in the keys of a written map.
            if (child != null) map.put(String.valueOf(e.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }
}
