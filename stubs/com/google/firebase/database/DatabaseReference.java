/* Small working replacement for the Firebase Realtime Database client: reads the tree through the REST API. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * On a background thread reads GET <url>/.json once and reports the tree to the listener on
     * the main thread, or onCancelled when it can't be read.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url + "/.json").openStream()) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                DataSnapshot snapshot = new DataSnapshot(new JSONTokener(json).nextValue());
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError()));
            }
        }).start();
        return listener;
    }
}
