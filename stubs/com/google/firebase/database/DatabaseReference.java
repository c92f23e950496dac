// Stand-in for the Realtime Database's DatabaseReference: a path in the in-memory FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // No key check here; Firebase rejects keys containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        if (database.writeError != null) {
            return Tasks.forException(database.writeError);
        }
        database.values.put(path, value);
        return Tasks.forResult(null);
    }

    /** The stand-in's own read of what setValue stored here, for tests. */
    public Object getValue() {
        return database.values.get(path);
    }
}
