package io.realm;

/** Stand-in for Realm's {@code io.realm.RealmChangeListener}: told after a write changes results. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
