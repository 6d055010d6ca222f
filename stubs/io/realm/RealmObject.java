package io.realm;

/** Stand-in for Realm's {@code io.realm.RealmObject}: the base class of the app's models. */
public abstract class RealmObject implements RealmModel {
}
