// Stand-in for a Firebase realtime database reference (not served here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // Delivers the value at the path once, on the main looper.
    public void b(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.error != null) {
                listener.onCancelled(new DatabaseError(database.error.toString()));
            } else {
                listener.onDataChange(new DataSnapshot(database.values.getProperty(path)));
            }
        });
    }
}
