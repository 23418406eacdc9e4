// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// a local in-memory tree with the members that FcmParser and AlexaFragment use.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole tree lives in this process. Listeners are called on the main thread, as the real
 * client does.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;
    private final Map<String, Object> root = new LinkedHashMap<>();
    /**
     * Each listener keeps only one path here, so adding the same listener at a second path
     * replaces the first, and removing it stops it everywhere; in Firebase one listener can be
     * attached at several references and removed from each one separately.
     */
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, String.join("/", split(path)));
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        List<String> keys = split(path);
        if (keys.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) copy(value));
        } else {
            Map<String, Object> node = root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            if (value == null) node.remove(keys.get(keys.size() - 1));
            else node.put(keys.get(keys.size() - 1), copy(value));
        }
        for (Map.Entry<ValueEventListener, String> entry : listeners.entrySet()) {
            String listened = entry.getValue();
            if (listened.isEmpty() || path.isEmpty() || (path + "/").startsWith(listened + "/") || (listened + "/").startsWith(path + "/")) {
                deliver(listened, entry.getKey());
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * The tree lives only in this process and is lost when the process ends, and no listener here
     * ever gets onCancelled; the Firebase client syncs with its server and calls onCancelled when
     * a read is refused.
     */
    private void deliver(String path, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(copy(root)).child(path);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!listeners.containsKey(listener)) return;
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
