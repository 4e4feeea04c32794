/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /**
     * A new object per call, unlike Firebase.
     */
    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase(url);
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(url);
    }
}
