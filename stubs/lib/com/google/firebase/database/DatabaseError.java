// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// a local in-memory tree with the members that FcmParser and AlexaFragment use.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
