package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for {@code com.google.firebase.analytics.FirebaseAnalytics}: an analytics service, so
 * nothing is sent; events, the user id and user properties are accepted and dropped.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the standard events the app logs. */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
    }

    /** Names of the standard parameters the app sets. */
    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }
}
