package com.google.firebase.database;

import com.google.gson.Gson;

/**
 * Stand-in for a Firebase Realtime Database snapshot (see FirebaseDatabase): what one path held
 * when it was read, mapped onto a type's fields by Gson.
 */
public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** Null when the path is empty. */
    public <T> T getValue(Class<T> type) {
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
