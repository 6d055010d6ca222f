package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Performance's {@code v1.TraceMetric} message, with the builder steps this tree calls. */
public class TraceMetric {
    String name;
    long clientStartTimeUs;
    long durationUs;
    final List<TraceMetric> subtraces = new ArrayList<>();
    final List<PerfSession> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void addAllSubtraces(TraceMetric metric, Iterable<? extends TraceMetric> values) {
        for (TraceMetric value : values) {
            metric.subtraces.add(value);
        }
    }

    /** Builds one trace message. */
    public static class Builder {
        public TraceMetric instance = new TraceMetric();

        /** The stand-in changes its one message in place. */
        public void copyOnWrite() {
        }

        public Builder setName(String value) {
            instance.name = value;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            instance.clientStartTimeUs = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            instance.durationUs = value;
            return this;
        }

        public Builder addPerfSessions(PerfSession value) {
            instance.perfSessions.add(value);
            return this;
        }

        /**
         * Returns the builder's one message itself, so setters called after build change it,
         * unlike protobuf, which copies before writing again.
         */
        public TraceMetric build() {
            return instance;
        }
    }
}
