/*
 * Hub listener that sends events to the bridge's logger with code 3, in a payload holding the
 * event name, its timestamp and the original params bundle.
 */
package analytics.bridge;

import android.os.Bundle;

import logging.AnalyticsSink;

import hub.AnalyticsHub;

public final class ParamsListener implements AnalyticsHub.EventListener {
    public final ParamsBridge bridge;

    public ParamsListener(ParamsBridge paramsBridge) {
        this.bridge = paramsBridge;
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle bundle, long timestampMillis) {
        // Events with a null origin, or whose name is in ReservedEvents.names, are skipped before
        // any payload is built.
        if (origin == null || ReservedEvents.names.contains(eventName)) {
            return;
        }
        Bundle payload = new Bundle();
        payload.putString("name", eventName);
        payload.putLong("timestampInMillis", timestampMillis);
        payload.putBundle("params", bundle);
        ((AnalyticsSink) this.bridge.callback).send(3, payload);
    }
}
