// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves:
// a local in-memory tree with the members that FcmParser and AlexaFragment use.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
