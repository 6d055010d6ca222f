package com.adjust.sdk;

/** Stand-in for Adjust's {@code com.adjust.sdk.AdjustEvent}: an event named by its token. */
public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
