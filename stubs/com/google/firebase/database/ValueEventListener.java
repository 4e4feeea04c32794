/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
