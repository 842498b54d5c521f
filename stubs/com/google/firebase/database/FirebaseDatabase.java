package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database (the real library and its server are not to be had
 * here): an in-memory tree that the whole process shares takes the server's place. Each path holds
 * the JSON of the value last set there.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, String> tree = new HashMap<>();

    /**
     * Needs no initialized FirebaseApp, unlike the real getInstance, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
