/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

/** Given to onCancelled when the tree can't be read. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
