package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database error (see FirebaseDatabase). The in-memory tree never
 * fails a read, so nothing reports one here.
 */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new Exception(message);
    }
}
