// Stand-in for the Realtime Database: values are kept in memory by their path; no server is used.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Object> values = new HashMap<>();

    /** The stand-in's own switch, for tests: when set, every write fails with it, as a denied write would. */
    public Exception writeError;

    /**
     * Needs no FirebaseApp setup here, unlike Firebase, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
