package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

/** Stand-in for Firebase Performance's {@code Timer}: the wall clock and elapsed time at its creation, in microseconds. */
public class Timer {
    public final long timeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    public final long elapsedRealtimeMicros = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
}
