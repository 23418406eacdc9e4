// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// a local in-memory tree with the members that FcmParser and AlexaFragment use.
package com.google.firebase.database;

/**
 * One place of the tree, named by its path.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    /**
     * Replaces the value here (a String, Number, Boolean or a Map of them); null removes it.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /**
     * The listener gets the current value at once, then every change at or under this place.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }
}
