package com.google.firebase.messaging;

import java.io.IOException;

/**
 * Stand-in for {@code com.google.firebase.messaging.FirebaseMessaging} (push service). No messaging
 * service runs on this host, so no registration token can be had.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token; fails as Firebase does when the messaging service is not available. */
    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
