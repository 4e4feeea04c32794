/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

import org.json.JSONObject;

/** A node of the tree as org.json parsed it; a missing node holds null. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        // A path like "a/b" is one key here, unlike Firebase.
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** String or long (as Long) values; a missing node gives null. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value != null && (valueType == long.class || valueType == Long.class)) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        return (T) value;
    }
}
