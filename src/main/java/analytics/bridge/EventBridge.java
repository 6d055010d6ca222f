/*
 * Holds a logger and an empty set of event names, and registers a ForwardingListener that reads
 * that set each time the hub reports an event.
 */
package analytics.bridge;

import hub.AnalyticsHub;

import java.util.HashSet;

import api.AnalyticsApi;

public final class EventBridge {
    public final HashSet allowedEvents;
    public final AnalyticsApi.Logger callback;

    public EventBridge(AnalyticsHub analyticsHub, AnalyticsApi.Logger logger) {
        this.callback = logger;
        analyticsHub.addListener(new ForwardingListener(this));
        this.allowedEvents = new HashSet();
    }
}
