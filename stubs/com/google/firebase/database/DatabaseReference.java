/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String url;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * On a background thread reads GET <url>/.json once and reports the tree to the listener on
     * the main thread, or onCancelled when it can't be read, unless the listener has been removed.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike Firebase, later server changes never reach the listener, however long it stays
        // added.
        new Thread(() -> {
            try (InputStream in = new URL(url + "/.json").openStream()) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                DataSnapshot snapshot = new DataSnapshot(new JSONTokener(json).nextValue());
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onDataChange(snapshot);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onCancelled(new DatabaseError(e.toString()));
                });
            }
        }).start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
