// Stand-in for the Firebase realtime database (a server that can't be had here): its values are
// read from database.properties beside this class.
package com.google.firebase.database;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseDatabase {

    final Properties values = new Properties();
    IOException error;

    public static FirebaseDatabase b() {
        FirebaseDatabase database = new FirebaseDatabase();
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("database.properties")) {
            database.values.load(in);
        } catch (IOException e) {
            database.error = e;
        }
        return database;
    }

    public DatabaseReference e(String path) {
        return new DatabaseReference(this, path);
    }
}
