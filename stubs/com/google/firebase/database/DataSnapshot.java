// Stand-in for the Firebase realtime database's snapshot (not served here): getValue converts the
// stored text to the asked type through its valueOf(String).
package com.google.firebase.database;

public class DataSnapshot {

    private final String value;

    DataSnapshot(String value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || type == String.class) return type.cast(value);
        try {
            // Unlike Firebase, text other than "true" becomes false for Boolean.
            return type.cast(type.getMethod("valueOf", String.class).invoke(null, value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert " + value + " to " + type.getName(), e);
        }
    }
}
