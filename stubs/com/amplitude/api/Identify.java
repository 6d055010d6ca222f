package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Amplitude's {@code com.amplitude.api.Identify}: user properties to set. */
public class Identify {
    /**
     * Kept flat here; Amplitude groups set properties under a $set operation.
     */
    final JSONObject userProperties = new JSONObject();

    public Identify set(String property, String value) {
        try {
            userProperties.put(property, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
