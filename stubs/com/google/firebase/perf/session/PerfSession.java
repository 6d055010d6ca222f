package com.google.firebase.perf.session;

/** Stand-in for Firebase Performance's {@code PerfSession}: a session that builds its message. */
public class PerfSession {
    public com.google.firebase.perf.v1.PerfSession build() {
        return new com.google.firebase.perf.v1.PerfSession();
    }
}
