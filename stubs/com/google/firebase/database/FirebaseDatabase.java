// Stand-in for the Firebase realtime database (a server that can't be had here): its values are
// read from database.properties beside this class, or from the one that the system property
// firebase.database names there; one that is missing holds no values.
package com.google.firebase.database;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseDatabase {

    final Properties values = new Properties();
    IOException error;

    public static FirebaseDatabase b() {
        FirebaseDatabase database = new FirebaseDatabase();
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(System.getProperty("firebase.database", "database.properties"))) {
            if (in != null) database.values.load(in);
        } catch (IOException e) {
            database.error = e;
        }
        return database;
    }

    public DatabaseReference e(String path) {
        return new DatabaseReference(this, path);
    }
}
