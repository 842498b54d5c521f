package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * Stand-in for a Firebase Realtime Database path (see FirebaseDatabase): values are stored as
 * JSON, and a single-value listener gets what the path holds once, on the main thread.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Stores the value at once and returns nothing, where the real setValue writes asynchronously
     * and returns a Task.
     */
    public void setValue(Object value) {
        database.tree.put(path, new Gson().toJson(value));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(database.tree.get(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
