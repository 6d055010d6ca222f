package com.flurry.android;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Flurry's {@code com.flurry.android.FlurryAgent} (analytics): nothing is sent. A
 * built agent accepts events and the user id and drops them; before it is built, or when it is built
 * without a key (the app's key is a hidden native value that is not read here), events fail.
 */
public final class FlurryAgent {
    private static volatile boolean initialized;

    private FlurryAgent() {
    }

    public static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters) {
        return initialized ? FlurryEventRecordStatus.kFlurryEventRecorded : FlurryEventRecordStatus.kFlurryEventFailed;
    }

    public static void setUserId(String userId) {
    }

    /** Settings of a start, then {@link #build}. */
    public static class Builder {
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withContinueSessionMillis(long sessionMillis) {
            return this;
        }

        public void build(Context context, String apiKey) {
            initialized = apiKey != null && !apiKey.isEmpty();
        }
    }
}
