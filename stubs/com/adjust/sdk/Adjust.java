package com.adjust.sdk;

/**
 * Stand-in for Adjust's {@code com.adjust.sdk.Adjust} (attribution, 4.x API; not served). Nothing
 * is sent anywhere: the calls are accepted and dropped.
 */
public class Adjust {
    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
