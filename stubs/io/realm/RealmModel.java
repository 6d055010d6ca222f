package io.realm;

/** Stand-in for Realm's {@code io.realm.RealmModel}: marks a class the file-backed store keeps. */
public interface RealmModel {
}
