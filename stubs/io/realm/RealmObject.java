package io.realm;

/** Stand-in for Realm's {@code io.realm.RealmObject}: the base class of the app's models. */
public abstract class RealmObject implements RealmModel {

    /** Rows here are plain objects read out of the file, which stay readable: always valid. */
    public boolean isValid() {
        return true;
    }
}
