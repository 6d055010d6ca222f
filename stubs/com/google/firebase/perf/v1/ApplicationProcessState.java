package com.google.firebase.perf.v1;

/** Stand-in for Firebase Performance's {@code v1.ApplicationProcessState}. */
public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
