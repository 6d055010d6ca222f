package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for Firebase Performance's {@code AppStartTrace}, with the fields this tree reads: the
 * app start's timers, its session and the transport its trace is logged to. Firebase Performance
 * does not run here, so nothing creates the shared instance.
 */
public class AppStartTrace {
    public static AppStartTrace instance;
    public Timer appStartTime;
    public Timer onCreateTime;
    public Timer onStartTime;
    public Timer onResumeTime;
    public PerfSession startSession;
    public TransportManager transportManager;
}
