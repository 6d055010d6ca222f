package io.realm;

/** Stand-in for Realm's {@code io.realm.Case}: whether string conditions match case. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
