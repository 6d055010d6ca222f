package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for OneSignal's {@code com.onesignal.OSSubscriptionState}: with no push service, never subscribed. */
public class OSSubscriptionState {
    public JSONObject toJSONObject() {
        JSONObject state = new JSONObject();
        try {
            state.put("isSubscribed", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return state;
    }
}
