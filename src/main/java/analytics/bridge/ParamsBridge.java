/*
 * Keeps a logger and registers a ParamsListener on the hub that sends event details to it.
 */
package analytics.bridge;

import hub.AnalyticsHub;

import api.AnalyticsApi;

public final class ParamsBridge {
    public final AnalyticsApi.Logger callback;

    public ParamsBridge(AnalyticsHub analyticsHub, AnalyticsApi.Logger logger) {
        this.callback = logger;
        analyticsHub.addListener(new ParamsListener(this));
    }
}
