package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Amplitude's {@code com.amplitude.api.AmplitudeClient}: an analytics service, so
 * nothing is sent; events, the user id and user properties are accepted and dropped.
 */
public class AmplitudeClient {
    public AmplitudeClient initialize(Context context, String apiKey) {
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        return this;
    }

    public AmplitudeClient trackSessionEvents(boolean trackingSessionEvents) {
        return this;
    }

    public AmplitudeClient setLogLevel(int logLevel) {
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        return this;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
    }

    public void setUserProperties(JSONObject userProperties) {
    }

    public void identify(Identify identify) {
    }
}
