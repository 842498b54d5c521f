package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database listener (see FirebaseDatabase).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
