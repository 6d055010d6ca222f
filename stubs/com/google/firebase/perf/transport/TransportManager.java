package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/** Stand-in for Firebase Performance's {@code TransportManager}: Firebase is not reached here, so a logged trace is dropped. */
public class TransportManager {
    public void log(TraceMetric trace, ApplicationProcessState appState) {
    }
}
