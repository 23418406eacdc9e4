// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// a local in-memory tree with the members that FcmParser and AlexaFragment use.
package com.google.firebase.database;

import java.util.Map;

/**
 * A copy of the value at one place of the tree, taken when it was delivered.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The child's snapshot; a missing child gives a snapshot of no value.
     */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : FirebaseDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : valueType.cast(value);
    }
}
