/*
 * Hub listener that forwards only events named in the bridge's allowedEvents set to its logger,
 * with code 2 and a payload holding just the event name.
 */
package analytics.bridge;

import eventnames.EventNameMapper;

import android.os.Bundle;

import logging.AnalyticsSink;

import hub.AnalyticsHub;

public final class ForwardingListener implements AnalyticsHub.EventListener {
    public final EventBridge bridge;

    public ForwardingListener(EventBridge eventBridge) {
        this.bridge = eventBridge;
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle bundle, long timestampMillis) {
        if (!this.bridge.allowedEvents.contains(eventName)) {
            return;
        }
        Bundle payload = new Bundle();
        String mappedName = EventNameMapper.mapName(eventName);
        // When EventNameMapper has no mapping it returns null and the raw name is used instead, so
        // the "events" key is always set; the params and timestamp are not sent.
        payload.putString("events", mappedName == null ? eventName : mappedName);
        ((AnalyticsSink) this.bridge.callback).send(2, payload);
    }
}
